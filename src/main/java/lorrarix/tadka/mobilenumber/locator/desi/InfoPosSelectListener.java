/*
 * Stores the spinner's position as text under "pos", where showCallerInfo parses it to choose the
 * toast's gravity.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;
import android.widget.AdapterView;

/**
 * Saves the chosen caller info position under "pos", as the string that the settings read back.
 */
class InfoPosSelectListener implements AdapterView.OnItemSelectedListener {
    final Tadka_SettingActivity activity;
    InfoPosSelectListener(Tadka_SettingActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1 and 2 map to top, center and bottom, so the spinner's items must keep
        // that order.
        activity.prefsEditor.putString("pos", String.valueOf(position)).commit();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
