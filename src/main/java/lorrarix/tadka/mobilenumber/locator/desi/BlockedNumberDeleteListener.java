/*
 * Deletes one blocked number when a dialog button is pressed. It moves the fragment's shared
 * cursor to the stored list position and passes that row's column 0 to deleteBlockedContact. It
 * then calls showBlockedNumbers so the list is drawn again without the removed row.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.DialogInterface;
import android.widget.Toast;

class BlockedNumberDeleteListener
        implements DialogInterface.OnClickListener {
    /**
     * Index into the fragment's cursor, fixed when the dialog was built for the chosen row.
     */
    private final int position;
    final BlockedNumberDialogBuilder owner;
    BlockedNumberDeleteListener(
            BlockedNumberDialogBuilder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(DialogInterface dialog,
                        int which) {
        try {
            // Column 0 is read only after this move, so the position must match the cursor's row
            // order; any failure in the move, read or delete shows a short toast and skips the
            // refresh.
            this.owner.itemListener.fragment.cursor.moveToPosition(
                    this.position);
            this.owner.itemListener.fragment.blockDb
                    .deleteBlockedContact(
                            this.owner.itemListener.fragment.cursor
                                    .getString(0));
            this.owner.itemListener.fragment.showBlockedNumbers();
        } catch (Exception e) {
            Toast.makeText(this.owner.itemListener.fragment.getActivity(),
                    "exception at db.", Toast.LENGTH_SHORT).show();
        }
    }
}
