/*
 * Opens the STD code screen from the home activity, showing stdCodesAd first when one is ready. In
 * that case the screen is not started from here, and otherwise it is started at once.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.view.View;

class HomeStdCodeClickListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeStdCodeClickListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    /**
     * When stdCodesAd.isLoaded() is true, show() is called instead of starting the screen directly.
     */
    public void onClick(View v) {
        // exiting is set before the ad check, so it holds on both the ad path and the direct
        // start.
        this.activity.exiting = true;
        if (this.activity.stdCodesAd.isLoaded()) {
            this.activity.stdCodesAd.show();
        } else {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Tadka_STDCodeActivity.class));
        }
    }
}
