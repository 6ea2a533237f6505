package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.DialogInterface;

class HomeSecondConfirmListener implements DialogInterface.OnClickListener{
    final Tadka_HomeActivity activity;
    HomeSecondConfirmListener(Tadka_HomeActivity activity){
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
