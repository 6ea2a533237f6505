/*
 * Handles a click on the blocked-numbers list by building a confirmation dialog for that row.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;
import android.widget.AdapterView;

/**
 * Asks whether to take the clicked number off the block list.
 */
class BlockedItemClickListener implements AdapterView.OnItemClickListener {
    final BlockedNumbersFragment fragment;
    BlockedItemClickListener(BlockedNumbersFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's position goes to the dialog, which hands it to the Yes handler.
        new BlockedNumberDialogBuilder(this, position).show();
    }
}
