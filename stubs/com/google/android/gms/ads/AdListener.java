// Stand-in for the Google Mobile Ads listener: a() is called when an ad closes. The stand-in ads
// never load, so nothing calls these.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
