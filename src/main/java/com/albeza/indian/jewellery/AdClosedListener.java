/*
 * Reacts to an ad being closed by calling loadInterstitial on the Main_Slash activity it was built
 * with.
 */
package com.albeza.indian.jewellery;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final Main_Slash activity;

    AdClosedListener(Main_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
