/*
 * Creates a static Box2D wall whose box size is chosen by a code in the id; the body is placed at
 * the converted position, then turned to the given rotation, and the pixel width and height are
 * kept for callers.
 */
package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pl.renlenia.angryball.Physic.BoxBody;
import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public class Obstacle extends BoxBody {
    /**
     * Pixel size picked from the id; both stay 0 when no code matches.
     */
    float width;
    float height = 0;

    public Obstacle(World world, float xPos, float yPos, float rotation, String id) {
        super(world, xPos, yPos, rotation, id);
        createWall();
    }

    private void createWall() {
        // First we create a body definition
        BodyDef bodyDef = new BodyDef();
        // We set our body to static, since a wall doesn't move
        bodyDef.position.set(position.x, position.y);
        bodyDef.type = BodyDef.BodyType.StaticBody;

        // Then create definition for physic representation
        PolygonShape wallShape = new PolygonShape();

        if (id.contains("pdl")) {
            width = 200.0f;
            height = 30.0f;
            // setAsBox takes half extents, so the physics box is smaller than the stored size: for
            // pdl it spans 2 × 200 / 2.15 ≈ 186 pixels across and 2 × 30 / 4 = 15 pixels tall,
            // before division by PTM_RATIO.
            wallShape.setAsBox(width / PhysicUtils.PTM_RATIO / 2.15f, height / PhysicUtils.PTM_RATIO / 4);
        } else if (id.contains("psr")) {
            width = 100.0f;
            height = 30.0f;
            wallShape.setAsBox(width / PhysicUtils.PTM_RATIO / 2.45f, height / PhysicUtils.PTM_RATIO / 4);
        } else if (id.contains("pkr")) {
            width = 50.0f;
            height = 30.0f;
            wallShape.setAsBox(width / PhysicUtils.PTM_RATIO / 3.f, height / PhysicUtils.PTM_RATIO / 4);
        }

        FixtureDef wallFixture = new FixtureDef();
        wallFixture.shape = wallShape;

        mainBody = world.createBody(bodyDef);
        mainBody.createFixture(wallFixture);
        // Rotation is applied after creation and keeps the body position; Box2D reads it in
        // radians.
        mainBody.setTransform(mainBody.getPosition(), rotation);

        wallShape.dispose();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
