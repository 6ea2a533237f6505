/*
 * Sends the user from the home screen to this app's listing in the store.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page, to rate it.
 */
class RateLayoutListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    RateLayoutListener(Tadka_HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Set before startActivity, so the flag already holds when the home activity is sent to
        // the back.
        activity.exiting = true;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
