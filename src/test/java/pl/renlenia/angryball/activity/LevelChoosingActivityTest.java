/*
 * Checks LevelChoosingActivity's grid of levels by seeding Prefs before the activity starts, using
 * the per-level keys "<n>_state" for unlocked and "<n>_time" for the best time, and then reading
 * single grid items. The item helper creates and binds a holder straight through the adapter, so a
 * level's row can be checked without layout or scrolling. The last test scrolls the real grid to
 * drive the fading of the logo and the banner, then leaves with the back button.
 */
package pl.renlenia.angryball.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.renlenia.angryball.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelChoosingActivityTest {

    private static LevelChoosingActivity start() {
        return Robolectric.buildActivity(LevelChoosingActivity.class).setup().get();
    }

    /** The level's two buttons, as the grid binds them. */
    private static View item(LevelChoosingActivity activity, int level) {
        RecyclerView grid = activity.findViewById(R.id.levels_recycler_view);
        // View type 0 is passed for every level; the holder is bound by hand, so its buttons come
        // out as the adapter sets them.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        // Levels are numbered from 1 but adapter positions from 0, so level 3 is bound at position
        // 2.
        grid.getAdapter().bindViewHolder(holder, level - 1);
        return holder.itemView;
    }

    private static Button levelButton(View item) {
        return item.findViewById(R.id.level_item_button);
    }

    private static String time(View item) {
        return ((Button) item.findViewById(R.id.level_item_time_button)).getText().toString();
    }

    @Test
    public void anUnlockedLevelShowsItsBestTimeAndStartsTheLauncher() {
        // The values go in before start so the adapter finds them when it binds the items.
        Prefs.putBoolean("3_state", true);
        // A stored 12.5f comes out as "00:12:500": 0 minutes, 12 seconds and 500 milliseconds.
        Prefs.putFloat("3_time", 12.5f);
        LevelChoosingActivity activity = start();

        RecyclerView grid = activity.findViewById(R.id.levels_recycler_view);
        // 50 levels in 5 columns make 10 rows.
        assertEquals(50, grid.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        View third = item(activity, 3);
        assertEquals("3", levelButton(third).getText().toString());
        assertTrue(levelButton(third).isEnabled());
        assertEquals("00:12:500", time(third));

        levelButton(third).performClick();
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), launcher.getComponent().getClassName());
        // The launcher gets the clicked level's number, not its 0-based position.
        assertEquals(3, launcher.getIntExtra("extra_level", 0));
    }

    @Test
    public void lockedLevelsAreDisabledAndLevelOneIsAlwaysOpen() {
        // Level 1 is marked locked here, yet the next assert expects it enabled.
        Prefs.putBoolean("1_state", false);
        Prefs.putBoolean("2_state", true);
        // A long of 1250 reads back as the same "00:12:500" that the float 12.5f gives in the
        // previous test.
        Prefs.putLong("2_time", 1250L);
        LevelChoosingActivity activity = start();

        assertTrue(levelButton(item(activity, 1)).isEnabled());
        // An unlocked level with no stored time shows the placeholder.
        assertEquals("--:--:--", time(item(activity, 1)));
        assertEquals("00:12:500", time(item(activity, 2)));

        // Level 4 has no state key at all, so it is treated as locked.
        View locked = item(activity, 4);
        assertFalse(levelButton(locked).isEnabled());
        assertEquals("--:--:--", time(locked));
        levelButton(locked).performClick();
        // Clicking a locked level starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scrollingFadesTheHeaderAndTheBannerAndBackLeaves() {
        LevelChoosingActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.levels_recycler_view);
        View logo = activity.findViewById(R.id.levels_logo);
        ViewGroup root = activity.findViewById(R.id.levels_root);
        // The banner is expected as the last child of the root, which is why it is read from the
        // end.
        View banner = root.getChildAt(root.getChildCount() - 1);
        assertTrue(banner instanceof AdView);

        // The logo is 100 px high here: the banner goes after 20 px, the logo and back button after 50.
        grid.scrollBy(0, 30);
        // At 30 px the banner is past its 20 px mark and gone, while the logo, short of its 50 px
        // mark, is part faded but still visible.
        assertEquals(0.4f, logo.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        // The total is now 60 px, past the 50 px mark for the logo and back button.
        grid.scrollBy(0, 30);
        assertEquals(View.GONE, logo.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.levels_back_button).getVisibility());
        // Scrolling back to 0 must bring the banner back and restore the logo's full alpha.
        grid.scrollBy(0, -60);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1f, logo.getAlpha(), 0.001f);

        Ui.click(activity.findViewById(R.id.levels_back_button));
        assertTrue(activity.isFinishing());
    }
}
