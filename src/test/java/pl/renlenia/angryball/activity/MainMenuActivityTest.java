/*
 * Starts MainMenuActivity through the package's launch intent and checks its buttons, where the
 * banner goes, and the rating prompt. The Prefs keys pref_launch_count and pref_was_rated carry
 * over from one start to the next within a test, and the prompt tests use them to play out a run
 * of launches. ShadowDialog.getLatestDialog keeps returning the last shown dialog until it is
 * reset. assertStorePage is shared with DialogActivityTest.
 */
package pl.renlenia.angryball.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.renlenia.angryball.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /** Started as the launcher starts the app: through the manifest's MAIN/LAUNCHER activity. */
    private static MainMenuActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launch intent also tests the manifest's launcher
        // entry, not just the activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
    }

    @Test
    public void playOpensTheLevelGrid() {
        MainMenuActivity activity = start();

        Ui.click(activity.findViewById(R.id.button_play));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelChoosingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rateSetsTheRatedFlagAndOpensTheStorePage() {
        MainMenuActivity activity = start();

        Ui.click(activity.findViewById(R.id.button_rate));

        // The rated flag is checked first, then the store intent the click started.
        assertTrue(Prefs.getBoolean("pref_was_rated", false));
        assertStorePage(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void policyLinkOpensItsUrlAndExitFinishes() {
        MainMenuActivity activity = start();

        Ui.click(activity.findViewById(R.id.tv_policy));
        // The policy text works as a link and fires a view intent for the policy page.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://policy.example/p/blog-page.html", policy.getDataString());

        Ui.click(activity.findViewById(R.id.button_exit));
        // The exit button only finishes the menu.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsPlacedAtTheTopOfTheMenu() {
        MainMenuActivity activity = start();

        ViewGroup root = activity.findViewById(R.id.activity_main_root);
        // The banner is expected as the root's last child.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void promptAsksFromTheThirdLaunchAndYesThenYesRates() {
        start();
        // Each start adds one to the launch count.
        assertEquals(1, Prefs.getInt("pref_launch_count", 0));
        start();
        // At count 2 there is still no prompt.
        assertNull(ShadowDialog.getLatestDialog());

        MainMenuActivity third = start();

        // The third start takes the count to 3, and that start shows the first question.
        assertEquals(3, Prefs.getInt("pref_launch_count", 0));
        MaterialDialog question = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertEquals("Do you like this game ?", question.getContentView().getText().toString());
        // Saying yes to the first question opens a second dialog instead of going to the store.
        question.getActionButton(DialogAction.POSITIVE).performClick();

        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("How about rating it, then ?", rate.getContentView().getText().toString());
        rate.getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(Prefs.getBoolean("pref_was_rated", false));
        // The store intent is started from the third menu instance, the one that showed the
        // prompt.
        assertStorePage(shadowOf(third).getNextStartedActivity());
    }

    @Test
    public void declinedPromptsPutTheCountBackAndRatedUsersAreNotAsked() {
        // Presetting 2 makes the next start count 3, so the prompt shows at once.
        Prefs.putInt("pref_launch_count", 2);
        start();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Declining the first question sets the count to -2, below where it started.
        assertEquals(-2, Prefs.getInt("pref_launch_count", 0));

        Prefs.putInt("pref_launch_count", 2);
        start();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Declining the second question resets the count to the same -2 and leaves the rated flag
        // unset.
        assertEquals(-2, Prefs.getInt("pref_launch_count", 0));
        assertFalse(Prefs.getBoolean("pref_was_rated", false));

        // The reset clears the dialogs shown above, so the null check below sees only this start.
        ShadowDialog.reset();
        Prefs.putInt("pref_launch_count", 5);
        // Once the user has rated, no prompt shows even though this start takes the count to 6.
        Prefs.putBoolean("pref_was_rated", true);
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A store page here means a view intent whose data is exactly the market details URI for the
     * app's package id.
     */
    static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=pl.renlenia.angryball"), intent.getData());
    }
}
