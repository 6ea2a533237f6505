/*
 * Handles home's contacts button. It flags the home screen as exiting and as waiting to open the
 * contacts, then shows the ad and opens them when the permission check passes or is not needed.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Build;
import android.view.View;

class HomeContactsClickListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeContactsClickListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    /**
     * Both flags are set before the branch, so they hold on every path.
     */
    public void onClick(View v) {
        this.activity.exiting = true;
        this.activity.openContactsAfterPermission = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.showAdThenOpenContacts();
        } else if (this.activity.requestContactsPermission()) {
            this.activity.showAdThenOpenContacts();
        }
    }
}
