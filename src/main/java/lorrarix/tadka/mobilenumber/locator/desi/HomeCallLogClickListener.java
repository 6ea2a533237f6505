/*
 * Handles home's call log button. It marks the home screen as exiting, then shows the ad and opens
 * the call log once the call permission check passes, or directly on older systems.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Build;
import android.view.View;

class HomeCallLogClickListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeCallLogClickListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    /**
     * Below API 23 the call log opens directly. Otherwise it opens only if requestCallPermissions
     * returns true.
     */
    public void onClick(View v) {
        // The flag is set before the check, so it holds even when the permission request stops
        // here.
        this.activity.exiting = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.showAdThenOpenCallLog();
        } else if (this.activity.requestCallPermissions()) {
            this.activity.showAdThenOpenCallLog();
        }
    }
}
