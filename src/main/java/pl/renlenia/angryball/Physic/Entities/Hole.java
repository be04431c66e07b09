/*
 * Marks a hole as an axis-aligned square of GameAttr.RECT_SIZE pixels, converted to world units
 * and centred on the given point; checkPoint tests a world point against it.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import pl.renlenia.angryball.Tools.Resources.GameAttr;
import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public class Hole {
    private Rectangle rect;
    private Vector2 position;
    private String id;

    public Hole(float xPos, float yPos, float rotation, String id) {
        float width = GameAttr.RECT_SIZE;
        float height = GameAttr.RECT_SIZE;

        // The lower-left corner is the centre minus half the side, with every value divided by
        // PTM_RATIO.
        rect = new Rectangle(xPos / PhysicUtils.PTM_RATIO - width / PhysicUtils.PTM_RATIO / 2, yPos / PhysicUtils.PTM_RATIO - height / PhysicUtils.PTM_RATIO / 2, width / PhysicUtils.PTM_RATIO, height / PhysicUtils.PTM_RATIO);
        position = new Vector2(xPos / PhysicUtils.PTM_RATIO, yPos / PhysicUtils.PTM_RATIO);

        this.id = id;
    }

    public boolean checkPoint(Vector2 position) {
        // Points on the square's edges count as inside.
        return rect.contains(position);
    }

    public String getId() {
        return id;
    }

    public Vector2 getPositon() {
        return position;
    }
}
