/*
 * On confirm, asks the home screen for the contacts permission again; the answer it returns is not
 * read here.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.DialogInterface;

class HomeContactsConfirmListener implements DialogInterface.OnClickListener{
    final Tadka_HomeActivity activity;
    HomeContactsConfirmListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    /**
     * Only the positive button acts. Other buttons do nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.requestContactsPermission();
            default:
        }
    }
}
