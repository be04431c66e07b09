/*
 * Builds the hit area of a finish panel: the id picks a pixel size, which is converted to world
 * units, centred on the panel position, raised slightly and wrapped with the panel rotation.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.Rectangle;

import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public class FinishPanel extends BasePanel {
    public FinishPanel(float xPos, float yPos, float rotation, String id) {
        super(xPos, yPos, rotation, id);
    }

    @Override
    protected void initPanel(String id, float rotation) {
        Rectangle theRectangle = new Rectangle();
        theRectangle.setPosition(getPosition());

        float width = 0;
        float height = 0;
        // The first matching code wins; an id with none of them leaves a zero-size rectangle.
        if (id.contains("fingr")) {
            width = 51;
            height = 100;
        } else if (id.contains("finsr")) {
            width = 51;
            height = 70;

        } else if (id.contains("finch")) {
            width = 51;
            height = 40;
        }

        theRectangle.setSize(width / PhysicUtils.PTM_RATIO, height / PhysicUtils.PTM_RATIO);
        // Centres the box on the position, then lifts it by 0.12 world units.
        theRectangle.setPosition(getPosition().x - theRectangle.getWidth() / 2, getPosition().y - theRectangle.getHeight() / 2 + 0.12f);

        rectangle = new RotatedRectangle(theRectangle, rotation);
    }

    @Override
    public PanelType getPanelType() {
        return PanelType.FINISH;
    }
}
