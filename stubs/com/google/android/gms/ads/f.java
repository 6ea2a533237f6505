// Stand-in for the Google Mobile Ads full-screen ad under its shortened name f: it never loads an
// ad, so d() (loaded) answers false and the app opens its screens at once.
package com.google.android.gms.ads;

import android.content.Context;

public class f extends InterstitialAd {
    public f(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public boolean d() {
        return false;
    }

    public void f() {
    }
}
