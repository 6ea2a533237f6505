/*
 * Closes the dialog it was given when the view it is attached to is clicked; nothing else is
 * changed.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final Tadka_Contact_BlockActivity activity;

    DismissDialogListener(Tadka_Contact_BlockActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
