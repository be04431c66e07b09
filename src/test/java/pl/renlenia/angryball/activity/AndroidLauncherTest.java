/*
 * Runs AndroidLauncher under Robolectric, started from a plain activity the way the level grid
 * starts it, and drives it with hand-made state changes in place of the game. The main looper is
 * advanced with idleFor so the timer ticks and the launcher's delayed result dialog starts; that
 * dialog is then built from the intent the launcher started. The tests check the timer text, the
 * times and unlocks kept in Prefs, the dialog's texts and buttons, that a repeated end state opens
 * nothing new, and how each answer code or a cancel is handled, including the interstitial count.
 */
package pl.renlenia.angryball.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import pl.renlenia.angryball.R;
import pl.renlenia.angryball.util.TimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The level host as the grid starts it. Robolectric has no EGL, so the game never renders here: the
 * test sends the game's states as PlayingScreen does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    @Implements(AndroidGraphics.class)
    public static class ShadowAndroidGraphics {
        /**
         * Makes the backend's GL check pass so the launcher can build its game view without EGL;
         * instrumentedPackages lets Robolectric shadow this backend class.
         */
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    @Before
    public void keepTheDesktopNativesForTheDesktopTests() {
        GdxNativesLoader.disableNativesLoading = true;
    }

    /**
     * The level goes through startLauncherActivity into the intent, and the launcher is built from
     * that exact intent.
     */
    private static AndroidLauncher start(int level) {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidLauncher.startLauncherActivity(grid, level);
        Intent intent = shadowOf(grid).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
    }

    /**
     * State 1 starts the timer, millis of looper time pass, then the end state is sent; 700 ms
     * more is enough for every dialog started in these tests.
     */
    private static void play(AndroidLauncher launcher, long millis, int endState) {
        launcher.onGameStateUpdate(0, 1, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        launcher.onGameStateUpdate(1, endState, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** The result dialog that the launcher opened, started as the system would start it. */
    private static DialogActivity dialogOf(AndroidLauncher launcher) {
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        // Only a start with the dialog's request code passes, so an unrelated activity started
        // here would fail the test.
        assertEquals(DialogActivity.DIALOG_REQUEST_CODE, started.requestCode);
        return Robolectric.buildActivity(DialogActivity.class, started.intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWonLevelKeepsItsTimeUnlocksTheNextAndOpensTheWinDialog() {
        AndroidLauncher launcher = start(4);
        // The game's view is the single child of the frame.
        assertEquals(1, ((FrameLayout) launcher.findViewById(R.id.launcher_game_frame)).getChildCount());
        assertEquals("00:00:00", text(launcher, R.id.launcher_time_view));

        launcher.onGameStateUpdate(0, 1, null);
        // Starting play shows the timer and hides the prompt.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.launcher_time_view).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.launcher_prompt).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String time = text(launcher, R.id.launcher_time_view);
        launcher.onGameStateUpdate(1, 2, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The time is kept in seconds; the timer shows milliseconds as "mm:ss:SSS".
        float seconds = Prefs.getFloat("4_time", 0f);
        // Rounding the stored seconds to milliseconds formats to the text the timer showed, so the
        // stored time is the displayed one.
        assertEquals(time, TimeUtils.getTimeFromMiliseconds(Math.round(seconds * 1000)));
        assertTrue(seconds > 0.1f);
        // Winning level 4 unlocks level 5.
        assertTrue(Prefs.getBoolean("5_state", false));
        DialogActivity dialog = dialogOf(launcher);
        assertEquals("Level complete!", text(dialog, R.id.dialog_header_text));
        assertEquals("My time: " + time, text(dialog, R.id.dialog_first_text));
        // The first win sets the record, so it is also the best time.
        assertEquals("Best time: " + time, text(dialog, R.id.dialog_second_text));

        // The same state sent again is not a new end, so no second dialog starts.
        launcher.onGameStateUpdate(2, 2, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
    }

    @Test
    public void onlyABetterTimeIsKeptAndALegacyTimeIsReadInHundredths() {
        Prefs.putFloat("7_time", 0.001f);
        AndroidLauncher launcher = start(7);
        play(launcher, 500, 2);
        // The stored 0.001 s beats a 500 ms play, so it is kept, and the dialog's best time shows
        // the record, not this play.
        assertEquals(0.001f, Prefs.getFloat("7_time", 0f), 0f);
        assertEquals("Best time: 00:00:01", text(dialogOf(launcher), R.id.dialog_second_text));

        // 100000 hundredths are 1000 seconds, a worse time than this play's.
        Prefs.putLong("8_time", 100000L);
        launcher = start(8);
        play(launcher, 500, 2);
        // The play's time replaced the legacy long and is stored as a float under 1000 seconds.
        assertTrue(Prefs.getFloat("8_time", 0f) < 1000f);
    }

    @Test
    public void theLastLevelOpensTheLastDialogAndALossTheLoseDialog() {
        AndroidLauncher last = start(50);
        play(last, 100, 2);
        // Level 50 wins without a next button.
        assertEquals(View.GONE, dialogOf(last).findViewById(R.id.dialog_win_next).getVisibility());

        AndroidLauncher lost = start(3);
        play(lost, 100, 3);
        assertEquals("You lose!", text(dialogOf(lost), R.id.dialog_header_text));
        // A loss leaves the next level locked, and a repeated loss opens nothing more.
        assertFalse(Prefs.getBoolean("4_state", false));
        lost.onGameStateUpdate(3, 3, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNull(shadowOf(lost).getNextStartedActivityForResult());
    }

    @Test
    public void theDialogsAnswerRestartsOrLeavesAndEveryNinthShowsTheInterstitial() {
        AndroidLauncher launcher = start(5);
        play(launcher, 100, 3);
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // Trace from 7: restart makes 8, the next answer would make 9 and instead resets to 0, and
        // going back makes 1.
        Prefs.putInt("interstitial_count", 7);

        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, answer(DialogActivity.RESTART_LEVEL_CODE));
        // A restart resets the timer text.
        assertEquals("00:00:00", text(launcher, R.id.launcher_time_view));
        assertEquals(8, Prefs.getInt("interstitial_count", 0));
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, answer(DialogActivity.NEXT_LEVEL_CODE));
        assertEquals(0, Prefs.getInt("interstitial_count", -1));
        // Going to the next level keeps the launcher open; going back to the levels finishes it.
        assertFalse(launcher.isFinishing());

        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, answer(DialogActivity.BACK_TO_LEVELS_CODE));
        assertEquals(1, Prefs.getInt("interstitial_count", 0));
        assertTrue(launcher.isFinishing());

        AndroidLauncher cancelled = start(5);
        // A cancelled dialog, with no data, also finishes the launcher.
        shadowOf(cancelled).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }

    /**
     * The data the dialog returns: its action code under EXTRA_DIALOG_ACTION_CODE.
     */
    private static Intent answer(int actionCode) {
        return new Intent().putExtra(DialogActivity.EXTRA_DIALOG_ACTION_CODE, actionCode);
    }
}
