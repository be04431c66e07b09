/*
 * Shared constants: a millisecond factor, the level count of 50, and text labels for screens, UI
 * actions, levels and vibrate.
 */
package pl.renlenia.angryball.util;

public class Constants {

	public static final int ONE_SEC_IN_MILLISECONDS = 1000;
	public static final int LEVEL_NUMBER = 50;

	public static final String MAIN_SCREEN_NAME = "Main Screen";
	public static final String GAME_SCREEN_NAME = "Game Screen";

	public static final String UI_ACTION = "UI Action";
	public static final String UI_ACTION_BUTTON_PRESS = "Button Press";
	public static final String UI_RATE_BUTTON = "Rate Button";
	public static final String UI_GOOGLE_PLUS = "Google Plus Button";

	/**
	 * Ends with a colon and a space, so a value follows it.
	 */
	public static final String LEVEL_NAME = "Level: ";

	public static final String VIBRATE_NAME = "Vibrate: ";
}
