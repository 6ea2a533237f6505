/*
 * Opens the contact in selectedPosition when the contacts screen's full-screen ad closes. It then
 * requests a fresh ad, so that a later fourth tap has one to show.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Opens the chosen contact when the full-screen ad closes, and loads the next ad.
 */
class ContactsAdListener extends AdListener {
    final Tadka_All_ContactsActivity activity;
    ContactsAdListener(Tadka_All_ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Tadka_Contact_CallActivity.class));
        // A full-screen ad that has been shown must be loaded again before it can show once more.
        activity.fullScreenAd.loadAd(new AdRequest.Builder().build());
    }
}
