/*
 * Checks GamePreferences on the desktop backend: the values it reads when nothing has been stored,
 * that each setter's value is read back, and then, after the window has closed, the key each value
 * is stored under in the preferences file on disk. The key names are what AngryBallApplication
 * relies on when it builds EasyPrefs on the same preferences name.
 */
package pl.renlenia.angryball.Tools;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import pl.renlenia.angryball.DesktopApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GamePreferencesTest {

    @Test
    public void valuesAreKeptUnderTheirKeysInTheGamesPreferencesFile() throws IOException {
        DesktopApp.run(new Runnable() {
            @Override
            public void run() {
                GamePreferences.init();
                // Nothing is stored yet, yet level 1 reads as open while level 2 reads as closed
                // and times read as 0.
                assertTrue(GamePreferences.getLevelState(1));
                assertFalse(GamePreferences.getLevelState(2));
                assertEquals(0L, GamePreferences.getLevelTime(3));
                assertFalse(GamePreferences.getFirstDone());
                assertFalse(GamePreferences.getHeleprInScoresDone());
                assertEquals(0, GamePreferences.getLaunchNumber());
                assertFalse(GamePreferences.wasRated());
                assertEquals(0, GamePreferences.getAdCount());

                GamePreferences.setLevelState(2, true);
                GamePreferences.setLevelTime(3, 1250L);
                GamePreferences.setFistDone(true);
                GamePreferences.setHeleperInScoresDone();
                GamePreferences.setLaunchNumber(4);
                GamePreferences.setRatedOnTrue(true);
                GamePreferences.setAdCount(6);

                assertTrue(GamePreferences.getLevelState(2));
                assertEquals(1250L, GamePreferences.getLevelTime(3));
                assertTrue(GamePreferences.getFirstDone());
                assertTrue(GamePreferences.getHeleprInScoresDone());
                assertEquals(4, GamePreferences.getLaunchNumber());
                assertTrue(GamePreferences.wasRated());
                assertEquals(6, GamePreferences.getAdCount());
            }
        });

        // Read after DesktopApp.run has returned. The desktop backend keeps each preferences file
        // as a Java properties XML file named after it, so loadFromXML reads back what the game
        // wrote.
        Properties stored = new Properties();
        try (InputStream in = new FileInputStream(new File(DesktopApp.PREFERENCES_DIR, "angryball_pref"))) {
            stored.loadFromXML(in);
        }
        // Each value is stored as its string form; level keys are the level number followed by
        // _state or _time.
        assertEquals("true", stored.getProperty("1_state"));
        assertEquals("true", stored.getProperty("2_state"));
        assertEquals("1250", stored.getProperty("3_time"));
        assertEquals("true", stored.getProperty("_frist_level_done"));
        assertEquals("true", stored.getProperty("_frist_scores_screen_done"));
        assertEquals("4", stored.getProperty("pref_launch_count"));
        assertEquals("true", stored.getProperty("pref_was_rated"));
        assertEquals("6", stored.getProperty("pref_advertise"));
    }
}
