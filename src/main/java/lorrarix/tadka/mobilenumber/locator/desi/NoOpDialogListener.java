/*
 * Dialog button listener that takes no action when pressed, leaving the blocked list and its
 * cursor as they are.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final BlockedNumberDialogBuilder owner;
    NoOpDialogListener(BlockedNumberDialogBuilder owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
