/*
 * Hosts a libGDX game in a full-screen activity and times each level attempt. It turns game
 * results into a result dialog, saved best times, level unlocks and occasional interstitial ads.
 * The game reports readiness and state changes through the GameFlowCallback methods, which switch
 * to the UI thread to drive the timer and texts. The timer sends elapsed milliseconds back through
 * onCount. A win or loss opens DialogActivity for a result, and onActivityResult then leaves,
 * advances a level or restarts it on the render thread. The game, timer and ad callbacks are
 * attached in onResume and detached in onPause.
 */
package pl.renlenia.angryball.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.InterstitialAd;
import com.pixplicity.easyprefs.library.Prefs;

import pl.renlenia.angryball.AngryBallGame;
import pl.renlenia.angryball.R;
import pl.renlenia.angryball.Screens.PlayingScreen;
import pl.renlenia.angryball.Tools.Resources.WorldState;
import pl.renlenia.angryball.util.AdManager;
import pl.renlenia.angryball.util.Constants;
import pl.renlenia.angryball.util.CountUpTimer;
import pl.renlenia.angryball.util.TimeUtils;

public class AndroidLauncher extends AndroidApplication implements PlayingScreen.GameFlowCallback, CountUpTimer.CounterCallback, AdManager.AdManagerListener {

    /**
     * These fields are package-private rather than private because AndroidLauncher_ViewBinding
     * assigns both views directly when ButterKnife.bind runs.
     */
    @BindView(R.id.launcher_time_view) TextView mTimeText;
    @BindView(R.id.launcher_prompt) TextView mPromptText;
    private AngryBallGame mAngryBallGame;
    /**
     * Level being played: it starts from the launch extra and is incremented when the player picks
     * the next level in the dialog.
     */
    private int mCurrentLevel;
    private CountUpTimer mUpTimer;
    /**
     * Elapsed milliseconds of the current attempt. onCount writes it, resetTimes sets it to zero,
     * and a win compares it with the stored record.
     */
    private long mCurrentTime;
    private AdManager mAdManager;

    private static final String EXTRA_LEVEL = "extra_level";

    /**
     * Packs the level into EXTRA_LEVEL, which onCreate reads back, using level 1 when the extra is
     * absent.
     */
    public static void startLauncherActivity(Context context, int currentLevel) {
        Intent intent = new Intent(context, AndroidLauncher.class);
        intent.putExtra(EXTRA_LEVEL, currentLevel);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the full-screen and
        // keep-screen-on setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.android_launcher_activity);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and resetTimes below already needs mTimeText.
        ButterKnife.bind(this);
        mCurrentLevel = getIntent().getIntExtra(EXTRA_LEVEL, 1);
        // Create Game instance with current level (passed as param)
        mAngryBallGame = new AngryBallGame(mCurrentLevel);
        // Create game from Game instance
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        // Asks libGDX for two-sample multisample anti-aliasing on the GL surface.
        configuration.numSamples = 2;
        View gameView = initializeForView(mAngryBallGame, configuration);
        // Bind our game to FrameLayout
        FrameLayout gameFrame = ButterKnife.findById(this, R.id.launcher_game_frame);
        // The libGDX view is added into a frame from the layout, so the timer and prompt texts
        // defined in that layout can share the screen with it.
        gameFrame.addView(gameView);
        // Create new timer
        mUpTimer = new CountUpTimer(10);
        resetTimes();
        // Set/Load interstitial ad
        setupAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume Ad info
        mAdManager.setListener(this);
        mAdManager.onResume();
        // Run new Game Flow callback
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mAngryBallGame.setGameCallback(AndroidLauncher.this);
            }
        });
        // Set new Timer callback
        mUpTimer.setCallback(this);
    }

    @Override
    protected void onPause() {
        // Pause Ad info
        mAdManager.onPause();
        // Detached so ad events that arrive while the activity is paused are not delivered here.
        mAdManager.setListener(null);
        // Pause game flow
        super.onPause();
        // Clears the game callback on the render thread, the counterpart of the set in onResume.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mAngryBallGame.setGameCallback(null);
            }
        });
        // Pause timer
        mUpTimer.setCallback(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear runnables here and not at pause, so a result dialog posted just before a pause
        // still opens.
        handler.removeCallbacksAndMessages(null);
        mAdManager.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide transition on leaving. The back-to-levels choice and a cancelled dialog
        // also exit through here.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from DialogActivity are handled, matched by the request code it starts
        // itself with.
        if (requestCode == DialogActivity.DIALOG_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A missing action extra falls back to leaving for the level list.
                int actionCode = data.getIntExtra(DialogActivity.EXTRA_DIALOG_ACTION_CODE, DialogActivity.BACK_TO_LEVELS_CODE);
                switch (actionCode) {
                    case DialogActivity.BACK_TO_LEVELS_CODE:
                        tryToShowInterstitialAd();
                        onBackPressed();
                        break;
                    case DialogActivity.NEXT_LEVEL_CODE:
                        // Re-launch game flow with next level
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                mCurrentLevel++;
                                mAngryBallGame.startLevel(mCurrentLevel, AndroidLauncher.this);
                            }
                        });
                        // Reset timer
                        resetTimes();
                        // Each dialog choice either shows an interstitial or counts toward the
                        // next one.
                        tryToShowInterstitialAd();
                        break;
                    case DialogActivity.RESTART_LEVEL_CODE:
                        // Re-launch game flow with same level
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                mAngryBallGame.restartLevel(AndroidLauncher.this);
                            }
                        });
                        // Reset timer
                        resetTimes();
                        tryToShowInterstitialAd();
                        break;
                    default:
                        break;
                }
            } else {
                // Any other result code ends here, such as the cancel sent when the dialog is
                // closed with back and no button was pressed, so this screen is left too.
                onBackPressed();
            }
        }
    }

    @Override
    public void onGameStateUpdate(final int oldGameState, final int newGameState, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (newGameState) {
                    case WorldState.WORLD_RUNNING:
                        // Start only when coming from the initial state
                        if (oldGameState != WorldState.WORLD_START) break;
                        // Game running - start timer, clear prompt text animation and set timer visibility
                        mPromptText.clearAnimation();
                        mTimeText.setVisibility(View.VISIBLE);
                        mPromptText.setVisibility(View.GONE);
                        // The timer starts only on the switch from WORLD_START to WORLD_RUNNING,
                        // so no other switch into running calls start again.
                        mUpTimer.start();
                        break;
                    case WorldState.WORLD_WIN:
                        // Do nothing if game already won
                        if (oldGameState == WorldState.WORLD_WIN) break;
                        // Game won - Stop timer, set invisible - it will be needed in dialog
                        mUpTimer.stop();
                        mTimeText.setVisibility(View.INVISIBLE);
                        // Stored records are in seconds, so the old time is converted to
                        // milliseconds to compare with mCurrentTime. A level with no record reads
                        // as 0, which counts as a record.
                        final float oldTime = getLevelTime(mCurrentLevel);
                        final float oldTimeInMs = oldTime * Constants.ONE_SEC_IN_MILLISECONDS;
                        // Check if this level has record ( oldTime == 0 )
                        // And/Or check if time in ms is better than record
                        // Save to file if time is record
                        final boolean isRecord = oldTimeInMs == 0 || mCurrentTime < oldTimeInMs;
                        // Example: with mCurrentTime 12345 and no stored record, isRecord is true
                        // and 12.345 seconds is saved under "<level>_time".
                        if (isRecord) {
                            float timeToSaveInSec = mCurrentTime / 1000f;
                            String key = Integer.toString(mCurrentLevel) + "_time";
                            Prefs.putFloat(key, timeToSaveInSec);
                        }
                        // Store level unlocking
                        int levelToUnlock = mCurrentLevel + 1;
                        String key = Integer.toString(levelToUnlock) + "_state";
                        Prefs.putBoolean(key, true);
                        // Launch DialogActivity with actual time and best time
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String bestTime;
                                // A record saved above is also the best time shown.
                                if (isRecord) {
                                    bestTime = mTimeText.getText().toString();
                                } else {
                                    // Otherwise the previous record, now in milliseconds, is
                                    // formatted the same way as the live timer text.
                                    bestTime = TimeUtils.getTimeFromMiliseconds((long) oldTimeInMs);
                                }
                                DialogActivity.Type type;
                                // On the last level the dialog is told to hide its next-level
                                // button.
                                if (mCurrentLevel == Constants.LEVEL_NUMBER) type = DialogActivity.Type.LAST;
                                else type = DialogActivity.Type.WIN;
                                // Both times are non-empty here, so DialogActivity receives them
                                // as extras.
                                DialogActivity.startActivityForResult(AndroidLauncher.this, type, mTimeText.getText().toString(), bestTime);
                                overridePendingTransition(R.anim.fade_in,0);
                            }
                        }, 300);
                        break;
                    case WorldState.WORLD_FAIL:
                        // Do nothing if lose already
                        if (oldGameState == WorldState.WORLD_FAIL) break;
                        // Stop timer and set invisible - it will be needed in dialog
                        mUpTimer.stop();
                        mTimeText.setVisibility(View.INVISIBLE);
                        // Launch DialogActivity without paramateres
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DialogActivity.startActivityForResult(AndroidLauncher.this, DialogActivity.Type.LOSE, null, null);
                            }
                        }, 700);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onGameScreenReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startPromptAnimation();
            }
        });
    }

    private void setupAds() {
        // The ad manager must exist before onResume, which sets its listener, and it is also used
        // by onPause and onDestroy.
        mAdManager = new AdManager(new InterstitialAd(this));
        mAdManager.loadInterstitialAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    /**
     * Shows the prompt text with the fade_in_out animation attached.
     */
    private void startPromptAnimation() {
        // Load Animation
        Animation instructionAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_out);
        // Set it visible
        mPromptText.requestLayout();
        mPromptText.setVisibility(View.VISIBLE);
        // Set animation
        mPromptText.setAnimation(instructionAnimation);
    }

    /**
     * Reads a level's saved best time in seconds, or 0 when there is none. If the stored value is
     * not a float, the catch reads it as a long and divides by 100, so a stored 1234 becomes
     * 12.34.
     */
    private static float getLevelTime(int lvl) {
        float timeInFloat;
        try {
            timeInFloat = Prefs.getFloat(Integer.toString(lvl)+"_time", 0f);
        } catch (ClassCastException e){
            long timeInLong = Prefs.getLong(Integer.toString(lvl)+"_time", 0L);
            timeInFloat = timeInLong / 100f;
        }
        return timeInFloat;
    }

    @Override
    public void onCount(long currentTime) {
        // The raw millisecond value is kept for the record check on a win, because the text is
        // only a formatted copy.
        mCurrentTime = currentTime;
        String timeText = TimeUtils.getTimeFromMiliseconds(mCurrentTime);
        mTimeText.setText(timeText);
    }

    private void resetTimes() {
        // This zero text is one that DialogActivity shows as dashes when it arrives as the best
        // time.
        mTimeText.setText("00:00:00");
        mCurrentTime = 0;
    }

    /**
     * The counter is kept in Prefs, so it survives restarts. Starting from 0, eight calls raise it
     * to 8, and the ninth sees 8 > 7, shows the ad and resets the counter to 0.
     */
    private void tryToShowInterstitialAd() {
        if (canShowInterstitialAd()) {
            mAdManager.showInterstitialAd();
            resetInterstitialAd();
        } else {
            countInterstitialAd();
        }
    }

    private void countInterstitialAd() {
        int interstitialCounter = Prefs.getInt("interstitial_count", 0);
        interstitialCounter++;
        Prefs.putInt("interstitial_count",interstitialCounter);
    }

    private boolean canShowInterstitialAd() {
        int interstitialCounter = Prefs.getInt("interstitial_count", 0);
        return (interstitialCounter > 7);
    }

    private void resetInterstitialAd() {
        Prefs.putInt("interstitial_count",0);
    }

    /**
     * Methods required by AdManager.AdManagerListener. Their bodies are empty, so ad events change
     * no game or timer state.
     */
    @Override
    public void onAdOpened() { }

    @Override
    public void onAdClosed() { }

    @Override
    public void onAdLeft() { }

    @Override
    public void onInterstitialOpened() {

    }

    @Override
    public void onInterstitialClosed() {

    }

    @Override
    public void onInterstitialLeft() {

    }
}
