/*
 * Advances one level's physics and decides its outcome. On the first update START only switches to
 * RUNNING, and later updates check holes, then panels, against the ball. Gravity is then tilted
 * from the accelerometer when one is present, and the Box2D world is stepped.
 */
package pl.renlenia.angryball.Physic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import pl.renlenia.angryball.Physic.Entities.Ball;
import pl.renlenia.angryball.Physic.Entities.BasePanel;
import pl.renlenia.angryball.Physic.Entities.Hole;
import pl.renlenia.angryball.Tools.LevelCreator;
import pl.renlenia.angryball.Tools.Resources.PhysicUtils;
import pl.renlenia.angryball.Tools.Resources.WorldState;

public class BoxWorld {

	private Vector2 gravity;
	private World world;
	private LevelCreator level;
	private int worldState;
	
	/**
	 * They hold the last hole center and the offset from the ball to that center, used to pull the
	 * ball in.
	 */
	private float rectX, rectY, xImpulse, yImpulse;

	public int getWorldState() {
		return worldState;
	}

	public BoxWorld(World world, LevelCreator level) {
		super();
		this.world = world;
		this.level = level;
		this.gravity = new Vector2();
		this.worldState = WorldState.WORLD_START; // 0 - level was created, 1 - gameplay state, 2 - level completed, 3 - lose
	}

	public void update(float delta) {
		switch (worldState) {
		case WorldState.WORLD_START: // if first state
			worldState = WorldState.WORLD_RUNNING;
			break;
		case WorldState.WORLD_RUNNING: // if ball on field
			checkHoles(); // chech hole for ball
			checkPanels(); // check panels for ball
			break;
		}
		if (Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)) {
			// The device axes are swapped and scaled by 5, so an accelerometer Y reading of 2
			// gives a gravity x of 10.
			gravity.x = Gdx.input.getAccelerometerY() * 5;
			gravity.y = -Gdx.input.getAccelerometerX() * 5;
			world.setGravity(gravity);
		}
		world.step(delta, PhysicUtils.BOX_VELOCITY_ITERATIONS, PhysicUtils.BOX_POSITION_ITERATIONS);
	}

	/**
	 * Panels are scanned in list order. The first NORMAL panel holding the ball ends the scan, a
	 * FINISH panel holding it sets WIN, and no hit sets FAIL. Because this runs after checkHoles,
	 * a FINISH hit can replace a FAIL set there.
	 */
	private void checkPanels() {
		boolean isInPanel = false;
		Ball ball = level.getBall();
		for (int i = 0; i < level.getPanels().size; i++) {
			BasePanel panel = level.getPanels().get(i);
			if (panel.getPanelType() == BasePanel.PanelType.NORMAL)
				if (panel.checkPoint(ball.getPosition())) {
					isInPanel = true;
					break;
				}
			if (panel.getPanelType() == BasePanel.PanelType.FINISH)
				if (panel.checkPoint(ball.getPosition())) {
					worldState = WorldState.WORLD_WIN;
					return;
				}
		}
		if (!isInPanel)
			worldState = WorldState.WORLD_FAIL;
		
	}

	private void checkHoles() {
		Ball ball = level.getBall();
		for (Hole hole : level.getHoles()) {
			if (hole.checkPoint(ball.getPosition())) {
				// check if accelerometer is avaible
				if (Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)) {
					// check if is in range
					if (Gdx.input.getAccelerometerY() < 9 && Gdx.input.getAccelerometerY() > -9 && Gdx.input.getAccelerometerX() < 9 && Gdx.input.getAccelerometerX() > -9) {
						rectX = hole.getPositon().x;
						rectY = hole.getPositon().y;
						xImpulse = rectX - ball.getPosition().x;
						yImpulse = rectY - ball.getPosition().y;
						// With the hole at (5, 3), the ball at (4.8, 3.1), accelerometer Y 1 and X
						// 0, the velocity becomes (1 + 0.2*10, 0 + -0.1*10) = (3, -1).
						ball.setLinearVelocity(Gdx.input.getAccelerometerY() + xImpulse * 10, -Gdx.input.getAccelerometerX() + yImpulse * 10);
						worldState = WorldState.WORLD_FAIL;
					} else {
						break;
					}
				}
			}
		}
	}

	public void dispose() {
	}
}
