package pl.renlenia.angryball.Physic.Entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import pl.renlenia.angryball.Physic.BoxBody;

public class Ball extends BoxBody {

    public Ball(World world, float xPos, float yPos, float rotation, String id) {
        super(world, xPos, yPos, rotation, id);

        createBall();
    }

    private void createBall() {
        // First we create a body definition
        BodyDef bodyDef = new BodyDef();
        // We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody
        bodyDef.position.set(position.x, position.y);
        bodyDef.type = BodyDef.BodyType.DynamicBody;

        // Then create definition for physic representation
        CircleShape ballShape = new CircleShape();
        ballShape.setRadius(0.75f);

        FixtureDef ballFixture = new FixtureDef();
        ballFixture.shape = ballShape;
        ballFixture.restitution = 0.5f;
        ballFixture.friction = 0.6f;
        ballFixture.density = 0.7f;

        mainBody = world.createBody(bodyDef);
        mainBody.setUserData(id);
        mainBody.createFixture(ballFixture);
        // The body never sleeps, so it keeps being simulated even while at rest.
        mainBody.setSleepingAllowed(false);
        mainBody.setFixedRotation(true);
        // The fixture keeps its own copy of the shape, so the native shape can be freed here.
        ballShape.dispose();
    }

    /**
     * libGDX reuses the returned vector on later calls; copy it before keeping it.
     */
    public Vector2 getLinearVelocity() {
        return mainBody.getLinearVelocity();
    }

    /**
     * Sets the velocity directly, replacing the current one; mass plays no part.
     */
    public void setLinearVelocity(float xImpulse, float yImpulse) {
        mainBody.setLinearVelocity(xImpulse, yImpulse);
    }
}
