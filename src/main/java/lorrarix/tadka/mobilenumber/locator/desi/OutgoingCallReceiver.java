/*
 * Passes each outgoing call's dialled number on to IncomingCallReceiver's caller-info display.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the called number's operator and state, while the outgoing switch of the settings is on.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The "outChecked" key is the one OutgoingToggleListener writes; the number comes from the
        // broadcast's EXTRA_PHONE_NUMBER extra.
        IncomingCallReceiver.showCallerInfo(context, "outChecked", intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
    }
}
