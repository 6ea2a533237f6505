/*
 * On confirm, asks the home screen for the call permissions again.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.DialogInterface;

class HomeCallConfirmListener implements DialogInterface.OnClickListener{
    final Tadka_HomeActivity activity;
    HomeCallConfirmListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    /**
     * Only the positive button acts. Other buttons do nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.requestCallPermissions();
            default:
        }
    }
}
