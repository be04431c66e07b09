/*
 * Represents an axis-aligned libGDX Rectangle turned by an angle in radians about its centre, and
 * tests overlap with another such shape by the separating axis method. The four corner methods
 * rotate the stored corners on every call. The axis test projects all eight corners onto each of
 * four edge directions, and Intersects reports overlap only if every axis shows one. The Rectangle
 * is held by reference, so ChangePosition and outside edits to it move the shape.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class RotatedRectangle
{
    /**
     * Unrotated box; its centre is the pivot for all corner rotation.
     */
    public Rectangle CollisionRectangle;
    /**
     * Angle in radians, counter-clockwise when y points up, since the corners use MathUtils.cos
     * and sin.
     */
    public float Rotation;

    public RotatedRectangle(Rectangle theRectangle, float theInitialRotation)
    {
        CollisionRectangle = theRectangle;
        Rotation = theInitialRotation;
    }

    public void ChangePosition(float theXPositionAdjustment, float theYPositionAdjustment)
    {
        float xPos = CollisionRectangle.getX() + theXPositionAdjustment;
        float yPos = CollisionRectangle.getY() + theYPositionAdjustment;

        // Moves the shared Rectangle itself, so any other holder sees the shift.
        CollisionRectangle.setPosition(xPos, yPos);
    }

    public boolean Intersects(Rectangle theRectangle)
    {
        // Wraps the plain Rectangle with rotation 0, so it is treated as unturned.
        return this.Intersects(new RotatedRectangle(theRectangle, 0));
    }

    public boolean Intersects(RotatedRectangle theRectangle)
    {
        // Two edge directions from each shape are enough as axes, because opposite edges of a
        // rectangle are parallel.
        Array<Vector2> aRectangleAxis = new Array<Vector2>();
        // Each corner call returns a new Vector2, so sub mutating it in place touches no stored
        // state.
        aRectangleAxis.add(UpperRightCorner().sub(UpperLeftCorner()));
        aRectangleAxis.add(UpperRightCorner().sub(LowerRightCorner()));
        aRectangleAxis.add(theRectangle.UpperLeftCorner().sub(theRectangle.LowerLeftCorner()));
        aRectangleAxis.add(theRectangle.UpperLeftCorner().sub(theRectangle.UpperRightCorner()));

        for (Vector2 aAxis : aRectangleAxis)
        {
            // One axis with no overlap separates the shapes, so the search stops there.
            if (!IsAxisCollision(theRectangle, aAxis))
            {
                return false;
            }
        }

        return true;
    }

    private boolean IsAxisCollision(RotatedRectangle theRectangle, Vector2 aAxis)
    {
        // Projections of the other shape's corners; the B arrays hold this shape's corners.
        float[] aRectangleAScalars =
                {
                        GenerateScalar(theRectangle.UpperLeftCorner(), aAxis),
                        GenerateScalar(theRectangle.UpperRightCorner(), aAxis),
                        GenerateScalar(theRectangle.LowerLeftCorner(), aAxis),
                        GenerateScalar(theRectangle.LowerRightCorner(), aAxis)
                };
        float[] aRectangleBScalars =
                {
                        GenerateScalar(UpperLeftCorner(), aAxis),
                        GenerateScalar(UpperRightCorner(), aAxis),
                        GenerateScalar(LowerLeftCorner(), aAxis),
                        GenerateScalar(LowerRightCorner(), aAxis)
                };

        // Starting at the first value makes the loop's minimum and maximum real corner scalars.
        float aRectangleAMinimum = aRectangleAScalars[0];
        float aRectangleAMaximum = aRectangleAScalars[0];
        for (float aRectangleAScalar : aRectangleAScalars)
        {
            if (aRectangleAScalar > aRectangleAMaximum)
            {
                aRectangleAMaximum = aRectangleAScalar;
            }

            if (aRectangleAScalar < aRectangleAMinimum)
            {
                aRectangleAMinimum = aRectangleAScalar;
            }
        }

        float aRectangleBMinimum = aRectangleBScalars[0];
        float aRectangleBMaximum = aRectangleBScalars[0];
        for (float aRectangleBScalar : aRectangleBScalars)
        {
            if (aRectangleBScalar > aRectangleBMaximum)
            {
                aRectangleBMaximum = aRectangleBScalar;
            }

            if (aRectangleBScalar < aRectangleBMinimum)
            {
                aRectangleBMinimum = aRectangleBScalar;
            }
        }

        // Overlap is reported when B's range spans A's maximum, or A's range spans B's maximum,
        // with equal ends counting; e.g. A [0, 2] and B [1, 3] give 1 <= 2 and 3 >= 2, so true,
        // while A [0, 1] and B [2, 3] fail both tests.
        return ((aRectangleBMinimum <= aRectangleAMaximum && aRectangleBMaximum >= aRectangleAMaximum) ||
                (aRectangleAMinimum <= aRectangleBMaximum && aRectangleAMaximum >= aRectangleBMaximum));
    }

    private float GenerateScalar(Vector2 theRectangleCorner, Vector2 theAxis)
    {
        // Projects the corner onto the axis and returns axis · projection, which equals corner ·
        // axis; e.g. corner (2, 3) on axis (1, 0) gives 2 / 1 = 2, projection (2, 0), scalar 2.
        float aNumerator = theRectangleCorner.x * theAxis.x + theRectangleCorner.y * theAxis.y;
        float aDenominator = theAxis.x * theAxis.x + theAxis.y * theAxis.y;
        float aDivisionResult = aNumerator / aDenominator;

        Vector2 aCornerProjected = new Vector2(aDivisionResult * theAxis.x, aDivisionResult * theAxis.y);

        float aScalar = (theAxis.x * aCornerProjected.x + theAxis.y * aCornerProjected.y);

        return aScalar;
    }

    private Vector2 RotatePoint(Vector2 thePoint, Vector2 theOrigin, float theRotation)
    {
        Vector2 aTranslatedPoint = new Vector2();

        // Standard 2D rotation about the origin: e.g. point (1, 0) about (0, 0) by π/2 gives about
        // (0, 1).
        aTranslatedPoint.x = theOrigin.x + (thePoint.x - theOrigin.x) * MathUtils.cos(theRotation) - (thePoint.y - theOrigin.y) * MathUtils.sin(theRotation);
        aTranslatedPoint.y = theOrigin.y + (thePoint.y - theOrigin.y) * MathUtils.cos(theRotation) + (thePoint.x - theOrigin.x) * MathUtils.sin(theRotation);

        return aTranslatedPoint;
    }

    public Vector2 UpperLeftCorner()
    {
        // Upper means larger y; the corner is rotated about the box centre by Rotation.
        Vector2 aUpperLeft = new Vector2(CollisionRectangle.getX(), CollisionRectangle.getY() + CollisionRectangle.getHeight());

        return RotatePoint(aUpperLeft,
                new Vector2(CollisionRectangle.getX() + CollisionRectangle.getWidth() / 2,
                        CollisionRectangle.getY() + CollisionRectangle.getHeight() / 2), Rotation);
    }

    public Vector2 UpperRightCorner()
    {
        Vector2 aUpperRight = new Vector2(CollisionRectangle.getX() + CollisionRectangle.getWidth(), CollisionRectangle.getY() + CollisionRectangle.getHeight());

        return RotatePoint(aUpperRight,
                new Vector2(CollisionRectangle.getX() + CollisionRectangle.getWidth() / 2,
                        CollisionRectangle.getY() + CollisionRectangle.getHeight() / 2), Rotation);
    }

    public Vector2 LowerLeftCorner()
    {
        Vector2 aLowerLeft = new Vector2(CollisionRectangle.getX(), CollisionRectangle.getY());

        return RotatePoint(aLowerLeft,
                new Vector2(CollisionRectangle.getX() + CollisionRectangle.getWidth() / 2,
                        CollisionRectangle.getY() + CollisionRectangle.getHeight() / 2), Rotation);
    }

    public Vector2 LowerRightCorner()
    {
        Vector2 aLowerRight = new Vector2(CollisionRectangle.getX() + CollisionRectangle.getWidth(), CollisionRectangle.getY());

        return RotatePoint(aLowerRight,
                new Vector2(CollisionRectangle.getX() + CollisionRectangle.getWidth() / 2,
                        CollisionRectangle.getY() + CollisionRectangle.getHeight() / 2), Rotation);
    }
}
