/*
 * Acts on phone state broadcasts. On ringing, it hands the caller's number to showCallerInfo,
 * which checks the settings, cuts the number to its series with numberPrefix, looks the series up
 * in OperatorLookup and shows a toast. Both helpers are static and take the switch key as a
 * parameter.
 */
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
        // Off-hook and idle states are ignored, and a null number is stopped in showCallerInfo.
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
        // The switch defaults to on, so a fresh install shows the info.
        if (number == null || !prefs.getBoolean(switchKey, true)) {
            return;
        }
        String info = "Number not found.";
        // Characters other than digits and + are dropped first. For example, "+91 98765-43210"
        // becomes "+919876543210", whose series is "9876".
        List<OperatorInfo> found = new OperatorLookup(context).findOperators(numberPrefix(number.replaceAll("[^0-9+]", "")));
        // With several entries the last one wins. With none, the message stays "Number not found."
        for (OperatorInfo operator : found) {
            info = operator.getOperatorName() + ", " + operator.getStateName();
        }
        Toast toast = Toast.makeText(context, number + "\n" + info, Toast.LENGTH_LONG);
        int[] gravities = {Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM};
        // "pos" holds 0, 1 or 2 as text, which picks top, center or bottom; the toast is always
        // centred horizontally.
        toast.setGravity(gravities[Integer.parseInt(prefs.getString("pos", "0"))] | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * The number's series, found as the contact and call lists find it: none where they mark the
     * number not found.
     */
    static String numberPrefix(String number) {
        // Four characters or fewer give no series, so the lookup finds nothing.
        if (number.length() <= 4) {
            return "";
        }
        try {
            // The checks run in order, and the first one that matches decides the series.
            if (number.contains("+91")) {
                return number.substring(3, 7);
            } else if (number.contains("+1")) {
                return number.substring(2, 5);
            } else if (number.contains("+001")) {
                return number.substring(4, 7);
            } else if (number.substring(0, 2).contains("91") && number.length() > 10) {
                return number.substring(2, 6);
            } else if (number.substring(0, 1).contains("1")) {
                return number.substring(1, 4);
            } else if (number.substring(0, 3).contains("001")) {
                return number.substring(3, 6);
            } else if (number.substring(0, 1).contains("0")) {
                return number.substring(1, 5);
            } else if (number.substring(0, 1).contains("+")) {
                return number.substring(1, 5);
            } else {
                return number.substring(0, 4);
            }
        } catch (Exception e) {
            return "";
        }
    }
}
