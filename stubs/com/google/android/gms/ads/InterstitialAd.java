// Stand-in for the Google Mobile Ads full-screen ad: it never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Empty, unlike the SDK, which fetches an ad here.
     */
    public void loadAd(AdRequest request) {
    }

    /** No ad ever loads, so the app opens its screens at once. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
