// Stand-in for Google's ad library, which is not served here: it shows no ad and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty view in the banner's place.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Needs no size or unit id, unlike the real AdView.
     */
    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
