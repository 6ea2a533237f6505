/*
 * Opens the ISD code screen from the home activity, showing isdCodesAd first when one is ready. In
 * that case the screen is not started from here, and otherwise it is started at once.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.view.View;

class HomeIsdCodeClickListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeIsdCodeClickListener(Tadka_HomeActivity activity){
        this.activity =activity;
    }

    /**
     * When isdCodesAd.isLoaded() is true, show() is called instead of starting the screen directly.
     */
    public void onClick(View v) {
        // exiting is set before the ad check, so it holds on both the ad path and the direct
        // start.
        this.activity.exiting = true;
        if (this.activity.isdCodesAd.isLoaded()) {
            this.activity.isdCodesAd.show();
        } else {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Tadka_ISDCodeActivity.class));
        }
    }
}
