/*
 * Holds a panel's position in world units, its id and rotation, and leaves it to subclasses to
 * build the rotated rectangle that checkPoint tests points against. The constructor sets position
 * before calling initPanel, because subclasses read getPosition() there.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.Vector2;

import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public abstract class BasePanel {
    private Vector2 position;
    private String id;
    private float rotation;
    /**
     * Reused small probe box; each checkPoint call moves its lower-left corner onto the tested
     * point.
     */
    private com.badlogic.gdx.math.Rectangle checkedRectangle;
    /**
     * Assigned by the subclass in initPanel and null before that call.
     */
    protected RotatedRectangle rectangle;

    public enum PanelType {
        NORMAL,
        FINISH
    }

    public BasePanel(float xPos, float yPos, float rotation, String id) {
        this.id = id;
        this.rotation = rotation;
        this.position = new Vector2(xPos / PhysicUtils.PTM_RATIO, yPos / PhysicUtils.PTM_RATIO);

        checkedRectangle = new com.badlogic.gdx.math.Rectangle();
        checkedRectangle.setSize(0.1f, 0.1f);

        initPanel(id, rotation);
    }

    public Vector2 getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean checkPoint(Vector2 position) {
        checkedRectangle.setPosition(position);
        return rectangle.Intersects(checkedRectangle);
    }

    public RotatedRectangle getRectangle() {
        return rectangle;
    }

    public abstract PanelType getPanelType();

    protected abstract void initPanel(String id, float rotation);
}
