/*
 * Groups constants in nested classes: physics step and gravity settings, a rectangle size, sound
 * names, three body weights and five world states.
 */
package pl.renlenia.angryball.util;

public class Resources {
	public class PhysicUtils {
		public final static float PTM_RATIO = 32.0f;

		public final static float BOX_STEP = 1 / 60f;
		public final static int BOX_VELOCITY_ITERATIONS = 8;
		public final static int BOX_POSITION_ITERATIONS = 3;
		public final static float X_GRAVITY = 0f;
		/**
		 * With x at 0 and y at -10, gravity points straight down the negative y axis.
		 */
		public final static float Y_GRAVITY = -10f;
	}

	public class GameAttr {
		public final static float RECT_SIZE = 47;
	}

	public class GameSound {
		public final static String ROLL = "ball_roll";
		public final static String HIT = "ball_hit";
	}

	public class BodyAtrribute {
		public final static float HEAVY = 4f;
		public final static float MEDIUM = 1.5f;
		public final static float LIGHT = 0.5f;
	}

	public class WorldState {
		/**
		 * Distinct codes 0 to 4, one for each world state.
		 */
		public final static int WORLD_START = 0;
		public final static int WORLD_RUNNING = 1;
		public final static int WORLD_WIN = 2;
		public final static int WORLD_FAIL = 3;
		public final static int WORLD_END = 4;
	}
}
