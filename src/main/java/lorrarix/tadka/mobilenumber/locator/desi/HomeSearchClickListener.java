/*
 * Handles home's search button. It flags the home screen as exiting, then shows the ad and opens
 * the search once requestLocationPermissions returns true.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Build;
import android.view.View;

class HomeSearchClickListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeSearchClickListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    /**
     * Below API 23 there are no runtime permissions, so the search opens directly.
     */
    public void onClick(View v) {
        this.activity.exiting = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.showAdThenOpenSearch();
        } else if (this.activity.requestLocationPermissions()) {
            this.activity.showAdThenOpenSearch();
        }
    }
}
