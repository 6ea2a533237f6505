/*
 * Stores the long-pressed row in the recent calls screen's static selectedPosition.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the pressed call for the context menu, which opens after it.
 */
class LogLongClickHandler implements AdapterView.OnItemLongClickListener {
    final Tadka_Recent_CallActivity activity;
    LogLongClickHandler(Tadka_Recent_CallActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Tadka_Recent_CallActivity.selectedPosition = position;
        // Returning false lets the press go on to the list's context menu.
        return false;
    }
}
