/*
 * Groups shared constants in nested classes: physics settings, the world state codes that
 * PlayingScreen switches on, and a game size value.
 */
package pl.renlenia.angryball.Tools;

import com.badlogic.gdx.utils.Disposable;

public class Resources implements Disposable{

	public static final boolean DEBUG = true;
	
	public class PhysicUtils {
		public static final float PTM_RATIO = 32f;
		
		public static final float X_GRAVITY = 0f;
		public static final float Y_GRAVITY = -10f;

        
		/**
		 * A fixed step of 1/60 s, about 0.0167 s per step.
		 */
		public static final float BOX_STEP = 1 / 60f;
		public static final int BOX_VELOCITY_ITERATIONS = 8;
		public static final int BOX_POSITION_ITERATIONS = 3;
	}
		
	public class WorldState{

		/**
		 * Codes run from 0 to 4; PlayingScreen steps the world only for WORLD_START and
		 * WORLD_RUNNING.
		 */
		public static final int WORLD_START = 0;
		public static final int WORLD_RUNNING = 1;
		public static final int WORLD_WIN = 2;
		public static final int WORLD_FAIL = 3;
		public static final int WORLD_END = 4;
	}
	
	public class GameAttr{
		
		public static final float RECT_SIZE = 38f;
		
	
	}
	
	public Resources() { }
	
	@Override
	public void dispose() { }

}
