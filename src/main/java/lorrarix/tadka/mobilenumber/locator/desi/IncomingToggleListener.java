/*
 * Commits the switch's state under "inChecked", the key IncomingCallReceiver reads, so the next
 * call sees it.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;

/**
 * Saves whether caller info shows on incoming calls.
 */
class IncomingToggleListener implements View.OnClickListener {
    final Tadka_SettingActivity activity;
    IncomingToggleListener(Tadka_SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.prefsEditor.putBoolean("inChecked", activity.incomingSwitch.isChecked()).commit();
    }
}
