/*
 * On confirm, requests the home screen's location permissions once more.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.DialogInterface;

class HomeLocationConfirmListener implements DialogInterface.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeLocationConfirmListener(Tadka_HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the positive button asks for permissions again. Other buttons do nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.activity.requestLocationPermissions();
            default:
        }
    }
}
