/*
 * Calls openHome when the splash screen's full-screen ad is closed, so the app moves on to home.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import com.google.android.gms.ads.AdListener;

/**
 * Opens home when the splash's full-screen ad closes.
 */
class FullAdListener extends AdListener {
    final Tadka_SplashActivity activity;
    FullAdListener(Tadka_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openHome();
    }
}
