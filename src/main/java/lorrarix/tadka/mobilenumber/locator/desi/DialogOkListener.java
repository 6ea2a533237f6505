/*
 * Dismisses the search screen's error dialog and leaves the screen as it was.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.DialogInterface;

/**
 * Closes the search screen's error dialog.
 */
class DialogOkListener implements DialogInterface.OnClickListener {
    final Tadka_Search_CallActivity activity;
    DialogOkListener(Tadka_Search_CallActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
