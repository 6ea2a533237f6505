/*
 * Builds the remove confirmation on the fragment's activity. Yes is wired to
 * BlockedNumberDeleteListener with the clicked position, and No to NoOpDialogListener.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.AlertDialog;

/**
 * The dialog that takes a blocked number off the list on Yes, and leaves it on No.
 */
class BlockedNumberDialogBuilder extends AlertDialog.Builder {
    final BlockedItemClickListener itemListener;
    BlockedNumberDialogBuilder(BlockedItemClickListener itemListener, int position) {
        // The fragment must still be attached here, because its activity is the dialog's context.
        super(itemListener.fragment.getActivity());
        this.itemListener = itemListener;
        setMessage("Remove this number from the block list?");
        setPositiveButton("Yes", new BlockedNumberDeleteListener(this, position));
        setNegativeButton("No", new NoOpDialogListener(this));
    }
}
