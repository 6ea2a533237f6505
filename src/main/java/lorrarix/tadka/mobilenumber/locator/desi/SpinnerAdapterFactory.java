/*
 * Builds a plain-text ArrayAdapter for a spinner from a string array.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Makes a spinner's adapter for a list of choices.
 */
class SpinnerAdapterFactory {
    ArrayAdapter<String> createAdapter(String[] items, Context context) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        // Without this, the open list would reuse the closed spinner's simple_spinner_item layout
        // rather than the dropdown row layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
