/*
 * Opens the call detail screen once a full-screen ad shown from the recent-calls list is closed,
 * then queues the next ad.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Opens the chosen call when the full-screen ad closes, and loads the next ad.
 */
class RecentCallAdListener extends AdListener {
    final Tadka_Recent_CallActivity activity;
    RecentCallAdListener(Tadka_Recent_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Carries no extras, so the call to show is not passed in this intent.
        activity.startActivity(new Intent(activity, Tadka_CallActivity.class));
        // A fresh request on each close keeps an ad loading for the next list click.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
