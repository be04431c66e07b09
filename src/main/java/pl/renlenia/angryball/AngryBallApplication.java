package pl.renlenia.angryball;

import android.app.Application;
import android.content.ContextWrapper;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Builds EasyPrefs on the same preferences file that the game's GamePreferences uses.
 */
public class AngryBallApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity, so Prefs uses this named private file, not the app's default
        // preferences, from its first call on.
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(PreferencesConstants.PREF_NAME)
                .setUseDefaultSharedPreference(false)
                .build();
    }
}
