/*
 * Drives DialogActivity under Robolectric the way a level host does: a plain host activity calls
 * DialogActivity.startActivityForResult, the intent it fires is caught and used to build the
 * dialog, and the tests then read the dialog's texts, view visibilities and the result it sets on
 * a click. Prefs is shared state across the opens inside one test, so each putBoolean must come
 * before the open it is meant to affect.
 */
package pl.renlenia.angryball.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pl.renlenia.angryball.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    /** The dialog as the level host opens it. */
    private static DialogActivity open(DialogActivity.Type type, String userTime, String bestTime) {
        // The host must be fully set up before it can start activities; its shadow records the
        // started intent instead of launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DialogActivity.startActivityForResult(host, type, userTime, bestTime);
        // Building the dialog from this captured intent checks the extras that
        // startActivityForResult packs (type and both times) against the ones the dialog reads.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
    }

    /**
     * The id must name a TextView; any other view type throws ClassCastException, and a missing id
     * throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void winShowsBothTimesAndEveryButton() {
        // Times are passed as ready-made strings, and the dialog only prefixes them with its
        // labels.
        DialogActivity dialog = open(DialogActivity.Type.WIN, "00:05:120", "00:04:100");

        assertEquals("Level complete!", text(dialog, R.id.dialog_header_text));
        assertEquals("My time: 00:05:120", text(dialog, R.id.dialog_first_text));
        assertEquals("Best time: 00:04:100", text(dialog, R.id.dialog_second_text));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.dialog_win_next));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.dialog_win_rate));
    }

    @Test
    public void theFormsHideWhatDoesNotApply() {
        Prefs.putBoolean("pref_was_rated", true);
        // A best time of "00:00:00" is shown as the "--:--:--" placeholder, and the LAST form
        // hides both the next and rate buttons.
        DialogActivity last = open(DialogActivity.Type.LAST, "00:05:120", "00:00:00");
        assertEquals("Best time: --:--:--", text(last, R.id.dialog_second_text));
        assertEquals(View.GONE, visibility(last, R.id.dialog_win_next));
        assertEquals(View.GONE, visibility(last, R.id.dialog_win_rate));

        // An empty best time gets the same placeholder as the all-zero one.
        DialogActivity noTimes = open(DialogActivity.Type.WIN, "00:05:120", "");
        assertEquals("Best time: --:--:--", text(noTimes, R.id.dialog_second_text));

        // With the rated flag false, the LOSE form still hides the rate button, so that form hides
        // it whatever the flag says.
        Prefs.putBoolean("pref_was_rated", false);
        // Null times do not fail the LOSE form, because it hides the whole texts container.
        DialogActivity lose = open(DialogActivity.Type.LOSE, null, null);
        assertEquals("You lose!", text(lose, R.id.dialog_header_text));
        assertEquals(View.GONE, visibility(lose, R.id.dialog_texts_container));
        assertEquals(View.GONE, visibility(lose, R.id.dialog_win_next));
        assertEquals(View.GONE, visibility(lose, R.id.dialog_win_rate));
        assertEquals(View.VISIBLE, visibility(lose, R.id.dialog_win_restart));
    }

    @Test
    public void eachButtonReturnsItsActionCode() {
        // The two arrays are read in parallel: the button at index i must return the code at index
        // i.
        int[] buttons = {R.id.dialog_win_next, R.id.dialog_win_restart, R.id.dialog_win_levels};
        int[] codes = {DialogActivity.NEXT_LEVEL_CODE, DialogActivity.RESTART_LEVEL_CODE, DialogActivity.BACK_TO_LEVELS_CODE};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh dialog is opened on each pass because every click finishes the one it was
            // made on.
            DialogActivity dialog = open(DialogActivity.Type.WIN, "00:05:120", "00:04:100");
            Ui.click(dialog.findViewById(buttons[i]));

            ShadowActivity shadow = shadowOf(dialog);
            assertTrue(dialog.isFinishing());
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            // The -1 default keeps a missing extra from passing for any real code.
            assertEquals(codes[i], shadow.getResultIntent().getIntExtra(DialogActivity.EXTRA_DIALOG_ACTION_CODE, -1));
        }
    }

    @Test
    public void rateSetsTheRatedFlagAndOpensTheStorePage() {
        DialogActivity dialog = open(DialogActivity.Type.WIN, "00:05:120", "00:04:100");

        Ui.click(dialog.findViewById(R.id.dialog_win_rate));

        assertTrue(Prefs.getBoolean("pref_was_rated", false));
        // Reuses MainMenuActivityTest's check, so both rate buttons are held to the same store
        // intent.
        MainMenuActivityTest.assertStorePage(shadowOf(dialog).getNextStartedActivity());
    }
}
