/*
 * Records the long-pressed row in the contacts screen's static selectedPosition before the context
 * menu opens.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the pressed contact for the context menu, which opens after it.
 */
class ContactLongClickListener implements AdapterView.OnItemLongClickListener {
    final Tadka_All_ContactsActivity activity;
    ContactLongClickListener(Tadka_All_ContactsActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Tadka_All_ContactsActivity.selectedPosition = position;
        // Returning false leaves the press unconsumed, so the list's context menu still opens.
        return false;
    }
}
