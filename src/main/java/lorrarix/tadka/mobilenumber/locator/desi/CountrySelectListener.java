/*
 * Stores the spinner's selected position in the search screen's countryIndex. Clearing the
 * selection leaves the last index in place.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen country's position, in the order of the activity's countries.
 */
class CountrySelectListener implements AdapterView.OnItemSelectedListener {
    final Tadka_Search_CallActivity activity;
    CountrySelectListener(Tadka_Search_CallActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index is valid only while the spinner's items follow the activity's country order.
        activity.countryIndex = position;
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
