package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.AlertDialog;

/**
 * The dialog that takes a blocked number off the list on Yes, and leaves it on No.
 */
class BlockedNumberDialogBuilder extends AlertDialog.Builder {
    final BlockedItemClickListener activity;
    BlockedNumberDialogBuilder(BlockedItemClickListener activity, int position) {
        super(activity.blockCall.getActivity());
        this.activity = activity;
        setMessage("Remove this number from the block list?");
        setPositiveButton("Yes", new BlockedNumberDeleteListener(this, position));
        setNegativeButton("No", new NoOpDialogListener(this));
    }
}
