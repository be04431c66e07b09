/*
 * Base for physics entities. It stores the world, the id and a spawn position converted from
 * pixels to world units, while the position and angle getters and setters go through mainBody,
 * which a subclass must create before they are used.
 */
package pl.renlenia.angryball.Physic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public abstract class BoxBody {
	protected World world;
	protected Body mainBody;
	protected String id;
	protected Vector2 position;
	protected float rotation;

	public BoxBody(World world, float xPos, float yPos, float angle, String id) {
		super();
		this.world = world;
		this.position = new Vector2(xPos / PhysicUtils.PTM_RATIO, yPos / PhysicUtils.PTM_RATIO);
		this.rotation = angle;
		this.id = id;
	}

	public String getBodyId() {
		return id;
	}

	public float getRotation() {
		return mainBody.getAngle();
	}

	public Vector2 getPosition() {
		return mainBody.getPosition();
	}
	
	/**
	 * setTransform keeps the current position and replaces only the angle, in radians.
	 */
	public void setRotation(float rotation) {
		mainBody.setTransform(mainBody.getPosition(), rotation);
	}
	
	public void setPosition(Vector2 pos)
	{
		mainBody.setTransform(pos, mainBody.getAngle());
	}
}
