/*
 * Shows every level in a five-column grid, each cell built from the level's unlocked flag and its
 * best time, both read from shared preferences. Level 1 is marked unlocked on every create, and
 * the grid is rebuilt on each resume so progress made in the game screen shows up on return. A
 * banner ad is added at the top of the root layout. Its AdManager listener is registered only
 * while the activity is resumed. As the list scrolls, the logo, the back button and the ad fade
 * out and are hidden. Tapping a level starts the game launcher for that level with a slide
 * animation.
 */
package pl.renlenia.angryball.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import pl.renlenia.angryball.R;
import pl.renlenia.angryball.adapter.LevelItem;
import pl.renlenia.angryball.adapter.LevelsAdapter;
import pl.renlenia.angryball.util.AdManager;
import pl.renlenia.angryball.util.Constants;
import pl.renlenia.angryball.util.TimeUtils;

public class LevelChoosingActivity extends FragmentActivity implements AdManager.AdManagerListener, LevelsAdapter.LevelItemListener {

	/**
	 * Created in onCreate before the first onResume, so checkLevels always finds it set.
	 */
	private LevelsAdapter mAdapter;

	@BindView(R.id.levels_recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.levels_logo)
	View mLogoView;

	@BindView(R.id.levels_back_button)
	View mBackButton;

	private AdView mAdView;
	private AdManager mAdManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.acitivity_level_choosing);
		ButterKnife.bind(this);

		// the first level always has its state set
		Prefs.putBoolean(Integer.toString(1) + "_state", true);

		// The view with id levels_root must be a RelativeLayout, because addAdView takes one. The
		// banner has to exist before AdManager wraps it and loads the ad.
		mAdView = addAdView(ButterKnife.findById(this, R.id.levels_root));
		mAdManager = new AdManager(mAdView);
		mAdManager.showAd("ca-app-pub-0000000000000000/0000000000");

		mAdapter = new LevelsAdapter(this);

		// Five cells per row.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(mAdapter);

		// getDimension already gives pixels, the same units as the scroll deltas summed below.
		final float mPaddingHeight = getResources().getDimension(R.dimen.levels_logo_height);

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Running sum of every dy since creation, so it tracks how far the list sits from its
			// top. Scrolling back up lowers it, which brings the views back.
			private int mTotalYOffset;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				mTotalYOffset += dy;
				// logo and back button fade out over half of the padding height
				float alpha = 1.0f - (2.0f * mTotalYOffset / mPaddingHeight);
				// the ad disappears over a fifth of the padding height
				float adAlpha = 1.0f - (5.0f * mTotalYOffset / mPaddingHeight);
				// With a padding height of 200 px and 50 px scrolled, alpha is 1 - 100/200 = 0.5
				// and adAlpha is 1 - 250/200 = -0.25, so the ad is already gone while the logo is
				// half faded.
				mLogoView.setAlpha(alpha);
				mBackButton.setAlpha(alpha);
				mAdView.setAlpha(adAlpha);
				// The comparison is strict: at exactly 100 px in that example alpha is 0 and the
				// views stay VISIBLE but transparent. Only past that point do they become GONE.
				if (alpha < 0.0f) {
					mLogoView.setVisibility(View.GONE);
					mBackButton.setVisibility(View.GONE);
				} else {
					mLogoView.setVisibility(View.VISIBLE);
					mBackButton.setVisibility(View.VISIBLE);
				}

				if (adAlpha < 0.0f) {
					mAdView.setVisibility(View.GONE);
				} else {
					mAdView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * check levels, gets time and level status from shared preferences to do this.
	 */
	private void checkLevels() {
		// Builds one item per level, numbered from 1 up to LEVEL_NUMBER, using the keys
		// "<level>_state" and "<level>_time".
		List<LevelItem> levelItems = new ArrayList<>(Constants.LEVEL_NUMBER);
		/* for each level - create levelItem with specific status and time*/
		for (int levelInt = 0; levelInt < Constants.LEVEL_NUMBER; levelInt++) {
			int level = levelInt + 1;
			boolean levelStatus = getLevelState(level);
			String levelTime = "--:--:--";
			float time = getLevelTime(level) * Constants.ONE_SEC_IN_MILLISECONDS;

			// A missing or zero stored time keeps the placeholder text. Only a positive time is
			// formatted.
			if (time > 0f) {
				levelTime = TimeUtils.getTimeFromMiliseconds((long) time);
			}
			LevelItem levelItem = new LevelItem(level, levelStatus, levelTime);
			levelItems.add(levelItem);
		}

		// Replaces the adapter's whole list each call.
		mAdapter.setData(levelItems);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is attached here and cleared in onPause, so ad callbacks reach the activity
		// only while it is in the foreground.
		mAdManager.setListener(this);
		mAdManager.onResume();
		checkLevels();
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
	}

	@OnClick(R.id.levels_back_button)
	public void onBackClick() {
		onBackPressed();
	}

	@Override
	public void onLevelClick(final int level) {
		// The slide animations here and in onBackPressed mirror each other: right for going
		// forward, left for going back.
		AndroidLauncher.startLauncherActivity(this, level);
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left);
	}

	/**
	 * @param lvl - level identifier
	 * @return saved state of the level
	 */
	private static boolean getLevelState(int lvl) {
		return Prefs.getBoolean(Integer.toString(lvl) + "_state", false);
	}

	/**
	 * @param lvl - level identifier
	 * @return time of level
	 */
	private static float getLevelTime(int lvl) {
		float timeInFloat;
		try {
			// SharedPreferences throws ClassCastException when the key holds another type. The
			// fallback reads a long and divides it by 100, so a stored 1234 becomes 12.34.
			timeInFloat = Prefs.getFloat(Integer.toString(lvl) + "_time", 0.0f);
		} catch (ClassCastException e) {
			/* the time may be stored as a long instead of a float */
			timeInFloat = Prefs.getLong(Integer.toString(lvl) + "_time", 0L) / 100.0f;
		}

		return timeInFloat;
	}

	/**
	 * add banner to ad view
	 */
	private AdView addAdView(RelativeLayout root) {
		final boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
		final AdView adView = new AdView(this);
		// The is_tablet resource picks LEADERBOARD on tablets and BANNER elsewhere. The ad is
		// pinned to the top centre of the root.
		adView.setAdSize(isTablet ? AdSize.LEADERBOARD : AdSize.BANNER);
		final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		root.addView(adView, adParams);
		return adView;
	}

	/**
	 * This callback and the five after it do nothing in this activity.
	 */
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
