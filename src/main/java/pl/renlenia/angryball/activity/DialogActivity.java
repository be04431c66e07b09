/*
 * Shows the win, lose or last-level result screen and reports the player's choice back to the
 * activity that started it. startActivityForResult encodes the type as an enum ordinal plus
 * optional time strings. onCreate decodes these to set the texts and hide buttons. Each button
 * handler puts an action code into a RESULT_OK intent, then finishes through onBackPressed.
 * AndroidLauncher matches DIALOG_REQUEST_CODE and EXTRA_DIALOG_ACTION_CODE in onActivityResult,
 * and closing with back alone returns no action code.
 */
package pl.renlenia.angryball.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import pl.renlenia.angryball.R;
import pl.renlenia.angryball.util.NetworkUtil;

public class DialogActivity extends Activity {

    /**
     * Action codes are returned under EXTRA_DIALOG_ACTION_CODE, and the receiver also uses
     * BACK_TO_LEVELS_CODE when that extra is missing.
     */
    public static final int NEXT_LEVEL_CODE = 1;
    public static final int RESTART_LEVEL_CODE = 2;
    public static final int BACK_TO_LEVELS_CODE = 0;
    public static final String EXTRA_DIALOG_ACTION_CODE = "extra_dialog_action_code";
    public static final int DIALOG_REQUEST_CODE = 696;

    @BindView(R.id.dialog_header_text) TextView mHeaderText;
    @BindView(R.id.dialog_first_text) TextView mFirstText;
    @BindView(R.id.dialog_second_text) TextView mSecondText;
    @BindView(R.id.dialog_texts_container) View mTextsContainer;
    @BindView(R.id.dialog_win_next) ImageButton mNextButton;
    @BindView(R.id.dialog_win_rate) ImageButton mRateButton;

    /**
     * Sent as its ordinal. LAST behaves like WIN except that the next button is hidden.
     */
    public enum Type {
        WIN, LOSE, LAST
    }

    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_USER_TIME = "extra_user_time";
    private static final String EXTRA_BEST_TIME = "extra_best_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing type extra is read as WIN.
        int type = intent.getIntExtra(EXTRA_TYPE, Type.WIN.ordinal());
        if (type == Type.LOSE.ordinal()) {
            // Default text - lose
            mHeaderText.setText(R.string.dialog_lose);
            // Remove times texts
            mTextsContainer.setVisibility(View.GONE);
            // Remove next and rate buttons
            mNextButton.setVisibility(View.GONE);
            mRateButton.setVisibility(View.GONE);
        } else {
            // Default text - win
            mHeaderText.setText(R.string.dialog_win);
            // Hide rate button
            if (Prefs.getBoolean("pref_was_rated", false)) mRateButton.setVisibility(View.GONE);
            // Parse times to show as actual results
            String userTime = intent.getStringExtra(EXTRA_USER_TIME);
            // These extras exist only when both times were non-empty at launch, and a LOSE launch
            // omits them. A WIN intent without them shows dashes for the best time.
            String bestTime = intent.getStringExtra(EXTRA_BEST_TIME);
            // Set first (my time) text
            mFirstText.setText(getString(R.string.dialog_user_time, userTime));
            // Set second (best time) text
            if (TextUtils.isEmpty(bestTime) || bestTime.contains("00:00:00")) {
                mSecondText.setText(getString(R.string.dialog_best_time, "--:--:--"));
            } else {
                mSecondText.setText(getString(R.string.dialog_best_time, bestTime));
            }
            // Hide next button (it's last level)
            if (type == Type.LAST.ordinal()) mNextButton.setVisibility(View.GONE);
        }
    }

    /**
     * The given activity receives the result in onActivityResult under DIALOG_REQUEST_CODE. The
     * times are sent only as a pair, so if either is null or empty, neither is added.
     */
    public static void startActivityForResult(Activity context, DialogActivity.Type type, String userTime, String bestTime) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra(EXTRA_TYPE, type.ordinal());
        if (!TextUtils.isEmpty(userTime) && !TextUtils.isEmpty(bestTime)) {
            intent.putExtra(DialogActivity.EXTRA_USER_TIME, userTime);
            intent.putExtra(DialogActivity.EXTRA_BEST_TIME, bestTime);
        }
        context.startActivityForResult(intent, DIALOG_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Rating neither sets a result nor closes the dialog, so the player still has to pick another
     * button.
     */
    @OnClick(R.id.dialog_win_rate)
    void onRateClick() {
        Prefs.putBoolean("pref_was_rated", true);
        NetworkUtil.showGooglePlay(this);
    }

    @OnClick(R.id.dialog_win_levels)
    void onLevelsClick() {
        // Each result handler follows the same steps: a fresh intent with one action code, then
        // RESULT_OK, then finishing via onBackPressed.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(DialogActivity.EXTRA_DIALOG_ACTION_CODE, DialogActivity.BACK_TO_LEVELS_CODE);
        setResult(Activity.RESULT_OK, returnIntent);
        onBackPressed();
    }

    @OnClick(R.id.dialog_win_next)
    void onNextClick() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(DialogActivity.EXTRA_DIALOG_ACTION_CODE, DialogActivity.NEXT_LEVEL_CODE);
        setResult(Activity.RESULT_OK, returnIntent);
        onBackPressed();
    }

    @OnClick(R.id.dialog_win_restart)
    void onRestartClick() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(DialogActivity.EXTRA_DIALOG_ACTION_CODE, DialogActivity.RESTART_LEVEL_CODE);
        setResult(Activity.RESULT_OK, returnIntent);
        onBackPressed();
    }
}
