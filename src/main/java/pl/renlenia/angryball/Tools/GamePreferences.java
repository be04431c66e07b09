/*
 * Wraps one libGDX Preferences store with static getters and setters for level times, per-level
 * state flags, first-run helper flags, rating, launch and ad counters. init must run before any
 * other method, since preferences stays null until then.
 */
package pl.renlenia.angryball.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
	private final static String PREF_NAME = "angryball_pref";
	
	private final static String PREF_LEVEL_TIME = "_time";
	private final static String PREF_FIRST_LEVEL_DONE = "_frist_level_done";
	private final static String PREF_FIRST_SOCRE_SCREEN_DONE = "_frist_scores_screen_done";
	private final static String PREF_LEVEL_STATE = "_state";
	private final static String PREF_WAS_RATED = "pref_was_rated";
	private final static String PREF_RATE = "pref_rate";
	private final static String PREF_GAME_LAUNCH_COUNT = "pref_launch_count";
	private final static String PREF_AD = "pref_advertise";
	private static Preferences preferences;

	public static void init() {
		preferences = Gdx.app.getPreferences(PREF_NAME);
		// Level 1's state is written true on every init.
		setLevelState(1, true);
	}
	public static void setLevelTime(int lvl,long time) {
		// Keys are the level number plus a suffix, so level 3's time is stored under "3_time".
		preferences.putLong(Integer.toString(lvl) + PREF_LEVEL_TIME, time);
		// Each setter flushes at once, so values persist even if the app stops right after.
		preferences.flush();
	}
	public static long getLevelTime(int lvl) {
		// With no default given, a level without a stored time reads as 0.
		return preferences.getLong(Integer.toString(lvl)+PREF_LEVEL_TIME);
	}

	public static void setFistDone(boolean bool) {
		preferences.putBoolean(PREF_FIRST_LEVEL_DONE, bool);
		preferences.flush();
	}
	public static boolean getFirstDone() {
		return preferences.getBoolean(PREF_FIRST_LEVEL_DONE,false);
	}
	public static void setHeleperInScoresDone() {
		preferences.putBoolean(PREF_FIRST_SOCRE_SCREEN_DONE, true);
		preferences.flush();
	}
	public static boolean getHeleprInScoresDone() {
		return preferences.getBoolean(PREF_FIRST_SOCRE_SCREEN_DONE, false);
	}
	public static void setLevelState(int lvl,boolean state){
		preferences.putBoolean(Integer.toString(lvl) + PREF_LEVEL_STATE, state);
		preferences.flush();
	}
	public static boolean getLevelState(int lvl){
		// Levels never set read as false.
		return preferences.getBoolean(Integer.toString(lvl) + PREF_LEVEL_STATE,false);
	}

	public static void setAdCount(int i){
		preferences.putInteger(PREF_AD, i);
		preferences.flush();
	}
	public static void setLaunchNumber(int i) {
		preferences.putInteger(PREF_GAME_LAUNCH_COUNT, i);
		preferences.flush();
	}

	public static int getLaunchNumber() {
		// Reads 0 before the first setLaunchNumber.
		return preferences.getInteger(PREF_GAME_LAUNCH_COUNT);
	}

	public static boolean wasRated() {
		return preferences.getBoolean(PREF_WAS_RATED, false);
	}

	public static void setRatedOnTrue(boolean bool) {
		preferences.putBoolean(PREF_WAS_RATED, bool);
		preferences.flush();
	}
	public static int getAdCount(){
		return preferences.getInteger(PREF_AD, 0);
	}
}
