/*
 * Checks RotatedRectangle.Intersects against plain rectangles and against another rotated
 * rectangle. point() makes a 0.1 by 0.1 square as a probe; the cases cover overlap, full
 * containment, gaps past each edge, a quarter turn about the centre and zero-size shapes.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RotatedRectangleTest {

    private static Rectangle point(float x, float y) {
        return new Rectangle(x, y, 0.1f, 0.1f);
    }

    @Test
    public void unrotatedRectanglesIntersectOnlyWhenTheyOverlap() {
        RotatedRectangle rectangle = new RotatedRectangle(new Rectangle(0, 0, 10, 2), 0);

        assertTrue(rectangle.Intersects(point(5, 1)));
        // A rectangle that encloses this one completely, with no edges crossing, still counts as
        // intersecting.
        assertTrue(rectangle.Intersects(new Rectangle(-5, -5, 30, 30)));
        assertFalse(rectangle.Intersects(point(5, 3)));
        assertFalse(rectangle.Intersects(point(11, 1)));
    }

    @Test
    public void aRotatedRectangleTurnsAboutItsCentre() {
        // 10 by 2 around (5, 1), turned a quarter: it stands from (4, -4) to (6, 6).
        RotatedRectangle rectangle = new RotatedRectangle(new Rectangle(0, 0, 10, 2), MathUtils.PI / 2);

        assertTrue(rectangle.Intersects(point(5, 5)));
        assertTrue(rectangle.Intersects(point(5, -3.5f)));
        // Points left and right of the centre lie inside the unturned shape but outside the
        // upright 4 to 6 strip after the turn.
        assertFalse(rectangle.Intersects(point(1, 1)));
        assertFalse(rectangle.Intersects(point(9, 1)));

        // Centred on (9.5, 6) and turned 45 degrees, this one reaches into the upright strip; this
        // covers the overload that takes another RotatedRectangle.
        RotatedRectangle other = new RotatedRectangle(new Rectangle(4.5f, 5, 10, 2), MathUtils.PI / 4);
        assertTrue(rectangle.Intersects(other));
    }

    @Test
    public void aZeroSizeRectangleNeverIntersects() {
        RotatedRectangle empty = new RotatedRectangle(new Rectangle(5, 1, 0, 0), 0);
        RotatedRectangle around = new RotatedRectangle(new Rectangle(0, 0, 10, 2), 0);

        // A zero-size shape never intersects, on either side of the call, even at a point inside
        // the other shape.
        assertFalse(empty.Intersects(point(5, 1)));
        assertFalse(around.Intersects(new Rectangle(5, 1, 0, 0)));
    }
}
