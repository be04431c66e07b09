/*
 * Wraps either a banner AdView or an InterstitialAd, chosen by the constructor, and forwards ad
 * events to one optional AdManagerListener. Each method checks which of the two it holds and does
 * nothing for the other, so a banner manager ignores interstitial calls and the reverse. An
 * interstitial must be loaded with loadInterstitialAd before showInterstitialAd can show it. The
 * banner is set up and loaded in one call by showAd, and onResume, onPause and onDestroy pass its
 * lifecycle on to it.
 */
package pl.renlenia.angryball.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

	public static final String KEY_INTERSTITIAL_COUNT = "interstitial_count";
	private final AdView mAdView;
	private final InterstitialAd mInterstitialAd;
	/**
	 * May stay null, so each callback checks it before forwarding.
	 */
	private AdManagerListener mListener;

	public AdManager(AdView adView) {
		this.mAdView = adView;
		this.mInterstitialAd = null;
	}

	public AdManager(InterstitialAd interstitialAd) {
		this.mInterstitialAd = interstitialAd;
		this.mAdView = null;
	}

	public void setListener(AdManagerListener listener) {
		this.mListener = listener;
	}

	public void loadInterstitialAd(String adUnitId) {
		if (mInterstitialAd != null) {
			mInterstitialAd.setAdUnitId(adUnitId);
			final AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	public void showInterstitialAd() {
		// If the ad has not finished loading, the call returns without showing anything.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					if (mListener != null) {
						mListener.onInterstitialClosed();
					}
					// After each close a fresh request is loaded on the same unit id, so the next
					// show can have an ad ready.
					mInterstitialAd.loadAd(new AdRequest.Builder().build());
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					if (mListener != null) {
						mListener.onInterstitialLeft();
					}
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					if (mListener != null) {
						mListener.onInterstitialOpened();
					}
				}
			});
			mInterstitialAd.show();
		}
	}

	public void showAd(String adUnitId) {
		if (mAdView != null) {
			mAdView.setAdUnitId(adUnitId);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					if (mListener != null) {
						mListener.onAdClosed();
					}
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					if (mListener != null) {
						mListener.onAdLeft();
					}
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					if (mListener != null) {
						mListener.onAdOpened();
					}
				}
			});
			final AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
	}

	public void onResume() {
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
	}

	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
	}

	public interface AdManagerListener {

		void onAdClosed();

		void onAdOpened();

		void onAdLeft();

		void onInterstitialClosed();

		void onInterstitialOpened();

		void onInterstitialLeft();
	}

}
