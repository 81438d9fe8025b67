// Stand-in for Google Mobile Ads' AdListener: ad services are not rebuilt; no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
