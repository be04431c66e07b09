package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Hole {
    private Rectangle rect;
    private Vector2 position;
    private String id;

    public Hole(float xPos, float yPos, float rotation, String id) {
        float width = 38f;
        float height = 38f;

        // A square 38/32 = 1.1875 wide, centred on the point. E.g. (64, 64) gives the corner
        // (1.40625, 1.40625).
        rect = new Rectangle(xPos / 32 - width / 32 / 2, yPos / 32 - height / 32 / 2, width / 32, height / 32);
        position = new Vector2(xPos / 32, yPos / 32);

        this.id = id;
    }

    public boolean checkPoint(Vector2 position) {
        return rect.contains(position);
    }

    public String getId() {
        return id;
    }

    public Vector2 getPositon() {
        return position;
    }
}
