/*
 * Plays one level: the constructor builds a Box2D world, fills it through LevelCreator and wraps
 * it in a WorldRenderer and a BoxWorld. After the first touch, update steps BoxWorld while the
 * state is start or running, copies back its state and reports the old and new state to the
 * optional GameFlowCallback each frame. render passes that state to the renderer.
 */
package pl.renlenia.angryball.Screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import pl.renlenia.angryball.Graphic.WorldRenderer;
import pl.renlenia.angryball.Physic.BoxWorld;
import pl.renlenia.angryball.Tools.LevelCreator;
import pl.renlenia.angryball.Tools.Resources.PhysicUtils;
import pl.renlenia.angryball.Tools.Resources.WorldState;

public class PlayingScreen extends AbstractScreen{

	/**
	 * Callback interface for reporting game flow events
	 *
	 */
	public interface GameFlowCallback {
		/**
		 * Called from setFlowCallback as soon as a non-null callback is set.
		 */
		public void onGameScreenReady();
		public void onGameStateUpdate(int oldState,int newState, Object data);
	}

	private LevelCreator level;
	private BoxWorld boxWorld;
	private WorldRenderer renderer;
	private World world;
	private int worldState;
	private int oldState;
	/**
	 * Set by the first touchDown and not reset here, so one tap starts the simulation for good.
	 */
	private boolean isTapped;
	private GameFlowCallback mFlowCallback;
	private boolean isDrawnStopped;
	private int lvl;

	public PlayingScreen(int lvl) {
		this.lvl = lvl;
		initVariables();
		initObjects();
	}
	public void initVariables(){
		isTapped = false;
		isDrawnStopped = false;
		worldState = WorldState.WORLD_START;
	}
	public void initObjects(){
		// The world is made first because LevelCreator and BoxWorld both take it; gravity acts
		// only along y.
		world = new World(new Vector2(0, PhysicUtils.Y_GRAVITY), true);
		level = new LevelCreator(world,lvl);
		renderer = new WorldRenderer(batch, level);
		boxWorld = new BoxWorld(world,level);
	}
	public void setFlowCallback(GameFlowCallback callback) {
		// A null callback is ignored and any earlier one is kept.
		if (callback == null)
			return;
		mFlowCallback = callback;
		mFlowCallback.onGameScreenReady();
	}
	@Override
	public void buildUi(int w, int h) {
	}
	@Override
	public void update(float delta){
		super.update(delta);

		if(isTapped){
			switch (worldState) {
			case WorldState.WORLD_START:
				oldState = WorldState.WORLD_START;
				boxWorld.update(delta);
				worldState = boxWorld.getWorldState();
				break;
			case WorldState.WORLD_RUNNING:
				isWorldStateRunning = true;
				oldState = WorldState.WORLD_RUNNING;
				boxWorld.update(delta);
				worldState = boxWorld.getWorldState();
				break;
			default:
				break;
			}
			// Runs every tapped frame, even when nothing changed: a step from start to running
			// reports (start, running), and the next frames report (running, running).
			notifyStateChanged(oldState,worldState);
			if(worldState == WorldState.WORLD_WIN || worldState == WorldState.WORLD_FAIL){
				// After a win or fail the switch falls to default, so the world stops stepping and
				// later frames report (win, win) or (fail, fail).
				oldState = worldState;
				isWorldStateRunning = false;
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		world.dispose();
		 level.deleteAll();
		renderer.dispose();
	}
	@Override
	public void render(float delta) {
		super.render(delta);

		renderer.render(delta,worldState);
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(!isTapped){
			isTapped = true;
		}
		// Returning false leaves the touch unreported as handled.
		return false;
	}

	@Override
	public void resume() {
		super.resume();
	}
	private void notifyStateChanged(int oldState, int newState){
		notifyStateChanged(oldState, newState, null);
	}
	private void notifyStateChanged(int oldState, int newState, Object data) {
		if (mFlowCallback != null) {
			mFlowCallback.onGameStateUpdate(oldState,newState, data);
		}
	}
}
