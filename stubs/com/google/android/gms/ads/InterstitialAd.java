// Stand-in for Google's ad library, which is not served here: it shows no ad and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Loaded once loadAd is called; show() tells the listener that the ad opened and closed.
 */
public class InterstitialAd {

    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Closes at once; a real ad closes when dismissed.
     */
    public void show() {
        mLoaded = false;
        if (mListener != null) {
            mListener.onAdOpened();
            mListener.onAdClosed();
        }
    }
}
