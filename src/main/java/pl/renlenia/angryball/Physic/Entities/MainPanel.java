/*
 * Builds the hit area of an ordinary panel the same way as the finish panel: the id picks one of
 * nine pixel sizes, which is converted to world units, centred on the panel position, raised by
 * 0.12 and wrapped with the panel rotation.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.Rectangle;

import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public class MainPanel extends BasePanel {
    public MainPanel(float xPos, float yPos, float rotation, String id) {
        super(xPos, yPos, rotation, id);
    }

    @Override
    protected void initPanel(String id, float rotation) {
        Rectangle theRectangle = new Rectangle();
        theRectangle.setPosition(getPosition());

        float width = 0;
        float height = 0;
        // Codes are tested in order and the first match wins, so an id containing two codes takes
        // the earlier size; widths are 305, 205 or 105 pixels, heights 100, 70 or 40, and an id
        // with none of them leaves a zero-size rectangle.
        if (id.contains("dlgr")) {
            width = 305;
            height = 100;
        } else if (id.contains("dlsr")) {
            width = 305;
            height = 70;

        } else if (id.contains("dlch")) {
            width = 305;
            height = 40;
        } else if (id.contains("srgr")) {
            width = 205;
            height = 100;
        } else if (id.contains("srsr")) {
            width = 205;
            height = 70;

        } else if (id.contains("srch")) {
            width = 205;
            height = 40;
        } else if (id.contains("krgr")) {
            width = 105;
            height = 100;
        } else if (id.contains("krsr")) {
            width = 105;
            height = 70;

        } else if (id.contains("krch")) {
            width = 105;
            height = 40;
        }

        theRectangle.setSize(width / PhysicUtils.PTM_RATIO, height / PhysicUtils.PTM_RATIO);
        theRectangle.setPosition(getPosition().x - theRectangle.getWidth() / 2, getPosition().y - theRectangle.getHeight() / 2 + 0.12f);

        rectangle = new RotatedRectangle(theRectangle, rotation);
    }

    @Override
    public PanelType getPanelType() {
        return PanelType.NORMAL;
    }
}
