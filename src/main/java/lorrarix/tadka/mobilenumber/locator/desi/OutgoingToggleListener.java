/*
 * Stores the settings screen's outgoing switch each time it is clicked.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;

/**
 * Saves whether caller info shows on outgoing calls.
 */
class OutgoingToggleListener implements View.OnClickListener {
    final Tadka_SettingActivity activity;
    OutgoingToggleListener(Tadka_SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Saves the switch's state after the click under "outChecked", the key
        // OutgoingCallReceiver passes along with each dialled number.
        activity.prefsEditor.putBoolean("outChecked", activity.outgoingSwitch.isChecked()).commit();
    }
}
