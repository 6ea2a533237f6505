// Stand-in for the Google Mobile Ads listener. The stand-in ads never load, so nothing calls these.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
