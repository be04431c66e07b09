/*
 * Holds the preference store name and the key strings used for saved settings, so every reader and
 * writer of a setting uses the same text.
 */
package pl.renlenia.angryball;

public class PreferencesConstants
{
    public static final String PREF_NAME = "angryball_pref";
    /**
     * Unlike the pref_ keys, these begin with an underscore.
     */
    public static final String PREF_LEVEL_STATE = "_state";
    public static final String PREF_LEVEL_TIME = "_time";

    public static final String PREF_VIBRATE = "pref_vibrate";
    public static final String PREF_AD = "pref_advertise";
    public static final String PREF_GAME_LAUNCH_COUNT = "pref_launch_count";
    public static final String PREF_WAS_RATED = "pref_was_rated";

    public static final String PREF_FIRST_LEVEL_DONE = "_frist_level_done";
    public static final String PREF_FIRST_SOCRE_SCREEN_DONE = "_frist_scores_screen_done";
}
