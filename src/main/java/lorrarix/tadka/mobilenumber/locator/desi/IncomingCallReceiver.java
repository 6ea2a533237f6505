package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

/**
 * Shows a ringing caller's operator and state, while the incoming switch of the settings is on.
 */
public class IncomingCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            showCallerInfo(context, "inChecked", intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        }
    }

    /**
     * Toasts the number's operator and state at the settings' position ("pos": top, center or
     * bottom), unless the switch under switchKey is off.
     */
    static void showCallerInfo(Context context, String switchKey, String number) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (number == null || !prefs.getBoolean(switchKey, true)) {
            return;
        }
        String info = "Number not found.";
        List<OperatorInfo> found = new OperatorLookup(context).findOperators(numberPrefix(number.replaceAll("[^0-9+]", "")));
        for (OperatorInfo operator : found) {
            info = operator.getOperatorName() + ", " + operator.getStateName();
        }
        Toast toast = Toast.makeText(context, number + "\n" + info, Toast.LENGTH_LONG);
        int[] gravities = {Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM};
        toast.setGravity(gravities[Integer.parseInt(prefs.getString("pos", "0"))] | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /** The number's series, found as the contact and call lists find it. */
    static String numberPrefix(String number) {
        if (number.length() <= 4) {
            return "";
        }
        String[][] starts = {{"+91", "3", "4"}, {"+1", "2", "3"}, {"+001", "4", "3"}, {"91", "2", "4"}, {"1", "1", "3"},
                {"001", "3", "3"}, {"0", "1", "4"}, {"+", "1", "4"}, {"", "0", "4"}};
        for (String[] start : starts) {
            boolean matches = start[0].startsWith("+") ? number.contains(start[0]) : number.startsWith(start[0]);
            if (matches) {
                int from = Integer.parseInt(start[1]);
                return number.substring(from, Math.min(number.length(), from + Integer.parseInt(start[2])));
            }
        }
        return "";
    }
}
