/*
 * Runs the main menu: play opens level selection, exit finishes this activity, rate and the policy
 * link open outside pages, and a top banner ad is loaded. Each create raises a launch counter in
 * preferences. Once that counter exceeds 2, and only if the user has not been marked as having
 * rated, a two-step prompt asks whether they like the game and then whether they will rate it.
 * Declining at either step resets the counter to -2. Accepting the second step marks the app as
 * rated.
 */
package pl.renlenia.angryball.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pixplicity.easyprefs.library.Prefs;

import pl.renlenia.angryball.R;
import pl.renlenia.angryball.util.AdManager;
import pl.renlenia.angryball.util.NetworkUtil;

public class MainMenuActivity extends Activity implements AdManager.AdManagerListener {

	private AdView mAdView;

	@BindView(R.id.button_play)
	Button mButtonPlay;

	@BindView(R.id.button_rate)
	Button mRateButton;

	@BindView(R.id.button_exit)
	Button mButtonExit;

	@BindView(R.id.tv_policy)
	TextView mTVPolicy;

	private AdManager mAdManager;

	private MaterialDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_main);
		ButterKnife.bind(this);

		// The activity_main_root view must be a RelativeLayout for addAdView.
		mAdView = addAdView(ButterKnife.findById(this, R.id.activity_main_root));
		mAdManager = new AdManager(mAdView);

		// The dialog must be built before tryToShowDialog can show it. The count is raised first,
		// so the current launch counts toward the threshold.
		createDialog();
		setGameLaunchCount();
		tryToShowDialog();

		mAdManager.showAd("ca-app-pub-0000000000000000/0000000000");
	}

	private void tryToShowDialog() {
		// On a fresh install the prompt first appears on the third launch, when the count reaches
		// 3. After a decline sets -2, the launches go -1, 0, 1, 2, 3, so it returns on the fifth
		// launch.
		if(Prefs.getInt("pref_launch_count", 0) > 2 && !Prefs.getBoolean("pref_was_rated", false)) {
			dialog.show();
		}
	}

	private void setGameLaunchCount() {
		int launchNumber = Prefs.getInt("pref_launch_count", 0);
		launchNumber ++;
		Prefs.putInt("pref_launch_count", launchNumber);
	}

	private void createDialog() {
		// The dialog is not cancelable, so the user has to choose one of the two buttons.
		dialog = new MaterialDialog.Builder(this)
		.title("Hello again :)")
		.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				super.onPositive(dialog);
				dialog.dismiss();
				// "Yes" leads straight to the second, rating dialog.
				createTryToRateDialog();
			}

			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
				dialog.dismiss();
				// Resetting to -2 postpones the next prompt by five launches.
				Prefs.putInt("pref_launch_count", -2);
			}
		})
		.titleGravity(GravityEnum.CENTER)
		.titleColor(Color.BLACK)
		.title("Good to see you again !")
		.backgroundColor(Color.WHITE)
		.negativeColor(Color.BLACK)
		.positiveText("     Yes !")
		.positiveColor(Color.BLACK)
		.negativeText("Not really...")
		.negativeColor(Color.BLACK)
		.buttonsGravity(GravityEnum.CENTER)
		.content("Do you like this game ?")
		.contentColor(Color.BLACK)
		.contentGravity(GravityEnum.START)
		.dividerColor(Color.BLUE)
		.cancelable(false)
		.build();
	}


	private void createTryToRateDialog() {
		MaterialDialog tryToRatedialog = new MaterialDialog.Builder(this)
		.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				super.onPositive(dialog);
				dialog.dismiss();
				NetworkUtil.showGooglePlay(MainMenuActivity.this);
				// Setting pref_was_rated stops tryToShowDialog from ever showing the prompt again.
				Prefs.putBoolean("pref_was_rated", true);
			}

			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
				dialog.dismiss();
				Prefs.putInt("pref_launch_count", -2);
			}
		})
		.titleGravity(GravityEnum.CENTER)
		.titleColor(Color.BLACK)
		.backgroundColor(Color.WHITE)
		.negativeColor(Color.BLACK)
		.positiveText("     Yes, of course !")
		.positiveColor(Color.BLACK)
		.negativeText("No")
		.negativeColor(Color.BLACK)
		.buttonsGravity(GravityEnum.CENTER)
		.content("How about rating it, then ?")
		.contentColor(Color.BLACK)
		.contentGravity(GravityEnum.START)
		.dividerColor(Color.BLUE)
		.cancelable(false)
		.build();

		tryToRatedialog.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdManager.setListener(this);
		mAdManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAdManager.onPause();
		mAdManager.setListener(null);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAdManager.onDestroy();
		// The dialog is dismissed so that one still showing is not left attached to a destroyed
		// activity.
		dialog.dismiss();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@OnClick(R.id.button_play)
	void onPlayButtonClick() {
		startActivity(new Intent(this, LevelChoosingActivity.class));
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
	}

	@OnClick(R.id.tv_policy)
	void onPolicyClick() {
		String url = "http://policy.example/p/blog-page.html";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	@OnClick(R.id.button_rate)
	void onRateButtonClick() {
		// The flag is set before opening the store page, so using this button also suppresses the
		// launch prompt.
		Prefs.putBoolean("pref_was_rated", true);
		NetworkUtil.showGooglePlay(this);
	}

	@OnClick(R.id.button_exit)
	void onExitButtonClick() {
		// Only this activity closes; earlier activities in the task are not affected.
		finish();
	}

	/**
	 * add banner to ad view
	 */
	private AdView addAdView(RelativeLayout root) {
		final boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
		final AdView adView = new AdView(this);
		adView.setAdSize(isTablet ? AdSize.LEADERBOARD : AdSize.BANNER);
		final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		root.addView(adView, adParams);
		return adView;
	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdLeft() {

	}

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
