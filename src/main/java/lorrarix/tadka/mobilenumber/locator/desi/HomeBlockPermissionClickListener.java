/*
 * On a click, sets the home activity's exiting flag and clears openContactsAfterPermission. It
 * then calls showAdThenOpenBlock directly below Android M, where permissions are not requested at
 * run time, or from M on only when requestContactsPermission returns true.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Build;
import android.view.View;

class HomeBlockPermissionClickListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeBlockPermissionClickListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    public void onClick(View v) {
        try{
            // Both flags are set before the branch, so they hold even when the permission check
            // returns false.
            this.activity.exiting = true;
            this.activity.openContactsAfterPermission = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.activity.showAdThenOpenBlock();
            } else if (this.activity.requestContactsPermission()) {
                this.activity.showAdThenOpenBlock();
            }
        }catch(Exception e){

        }
    }
}
