package pl.renlenia.angryball.activity;

import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/** Clicks as a user does: ButterKnife's listeners take the next click only after the main looper has run. */
final class Ui {

    static void click(View view) {
        view.performClick();
        // Runs what the click posted, so the next click is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
