/*
 * Checks which points in world units panels and holes report as inside. The pixel sizes in the
 * comments turn into units at 32 px each, e.g. a position of 320 px is 10 units; each test builds
 * a panel or hole from its position, rotation and id, then probes points just inside and just
 * outside its edges.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PanelAndHoleTest {

    @Test
    public void aPanelHoldsThePointsOfItsSizeCentredOnItsPosition() {
        // srsr: 205 by 70 px, that is 6.40625 by 2.1875 units, centred on (10, 2) and lifted 0.12.
        BasePanel panel = new MainPanel(320, 64, 0, "srsr");

        assertEquals(BasePanel.PanelType.NORMAL, panel.getPanelType());
        // Half the size is 3.203125 by 1.09375 around (10, 2.12): x reaches 13.203, so 13.1 is in
        // and 13.3 is out; y runs from 1.026 to 3.214, so 3.1 is in and 3.3 and 0.8 are out.
        assertTrue(panel.checkPoint(new Vector2(10, 2)));
        assertTrue(panel.checkPoint(new Vector2(13.1f, 3.1f)));
        assertFalse(panel.checkPoint(new Vector2(13.3f, 2)));
        assertFalse(panel.checkPoint(new Vector2(10, 3.3f)));
        assertFalse(panel.checkPoint(new Vector2(10, 0.8f)));
    }

    @Test
    public void aTurnedPanelHoldsAlongItsNewLength() {
        // dlch: 305 by 40 px, turned a quarter around (0, 0).
        BasePanel panel = new MainPanel(0, 0, 1.5708f, "dlch");

        // 305 px is about 9.53 units, so after the quarter turn the panel reaches about 4.77 units
        // up and down, while 40 px gives it only 0.625 units on each side, so (4, 0) falls
        // outside.
        assertTrue(panel.checkPoint(new Vector2(0, 4)));
        assertFalse(panel.checkPoint(new Vector2(4, 0)));
    }

    @Test
    public void finishPanelsAreSizedByTheirMarker() {
        BasePanel tall = new FinishPanel(0, 0, 0, "fingr");
        BasePanel low = new FinishPanel(0, 0, 0, "finch");

        assertEquals(BasePanel.PanelType.FINISH, tall.getPanelType());
        // Both stand at the origin; a point 1.5 units above it is inside the tall marker's panel
        // and outside the low one's.
        assertTrue(tall.checkPoint(new Vector2(0, 1.5f)));
        assertFalse(low.checkPoint(new Vector2(0, 1.5f)));
    }

    @Test
    public void aPanelWithoutASizeMarkerHoldsNothing() {
        // Even the centre is rejected, so an id the size table doesn't know gives a panel with no
        // area.
        assertFalse(new MainPanel(0, 0, 0, "xx").checkPoint(new Vector2(0, 0)));
        assertFalse(new FinishPanel(0, 0, 0, "fin").checkPoint(new Vector2(0, 0)));
    }

    @Test
    public void aHoleCatchesPointsWithinItsSquare() {
        // 38 px square around (2, 2): 1.40625 to 2.59375 on each axis.
        Hole hole = new Hole(64, 64, 0, "otw");

        // Half the side is 0.59375, so (2.55, 1.45) lies inside near one corner, while 2.65 and
        // 1.35 are just past the edges.
        assertTrue(hole.checkPoint(new Vector2(2, 2)));
        assertTrue(hole.checkPoint(new Vector2(2.55f, 1.45f)));
        assertFalse(hole.checkPoint(new Vector2(2.65f, 2)));
        assertFalse(hole.checkPoint(new Vector2(2, 1.35f)));
    }
}
