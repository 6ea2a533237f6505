/*
 * Checks that what Tadka_SettingActivity saves shows up in a new instance and in PreferenceClass
 * under inChecked, outChecked and pos. It also checks that the saved position and switches steer
 * the toast shown for a call. Calls are made by broadcasting the system's phone-state and
 * outgoing-call intents, and each check reads the latest toast.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Broadcasts are delivered on the main looper, so the idle lets the app's receivers run before
     * the toast is read.
     */
    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ringing(String number) {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    private static void calling(String number) {
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
    }

    @Test
    public void switchesAndPositionAreKeptAndShownByBothSettingsScreens() {
        Tadka_SettingActivity settings = Robolectric.buildActivity(Tadka_SettingActivity.class).setup().get();
        // Outgoing starts on, so one click turns it off; incoming is left on.
        settings.findViewById(R.id.outgoing).performClick();
        ((Spinner) settings.findViewById(R.id.infoPos)).setSelection(2);
        // The spinner's selection is handled on the looper, so it must run before a second screen
        // reads the saved value.
        shadowOf(Looper.getMainLooper()).idle();

        Tadka_SettingActivity reopened = Robolectric.buildActivity(Tadka_SettingActivity.class).setup().get();
        assertTrue(((Switch) reopened.findViewById(R.id.incoming)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.outgoing)).isChecked());
        assertEquals(2, ((Spinner) reopened.findViewById(R.id.infoPos)).getSelectedItemPosition());

        PreferenceActivity preferences = Robolectric.buildActivity(PreferenceClass.class).setup().get();
        assertTrue(((SwitchPreference) preferences.findPreference("inChecked")).isChecked());
        assertFalse(((SwitchPreference) preferences.findPreference("outChecked")).isChecked());
        // Position 2 is the BOTTOM entry of the pos list.
        assertEquals("BOTTOM", ((ListPreference) preferences.findPreference("pos")).getEntry());
    }

    @Test
    public void callsShowTheOtherPartysOperatorAtTheChosenPositionWhileTheirSwitchIsOn() {
        Tadka_SettingActivity settings = Robolectric.buildActivity(Tadka_SettingActivity.class).setup().get();
        ((Spinner) settings.findViewById(R.id.infoPos)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        ringing("+919810012345");
        Toast toast = ShadowToast.getLatestToast();
        // Toast text is the number, a newline, then operator and state joined by a comma.
        assertEquals("+919810012345\nAirtel, Delhi", ShadowToast.getTextOfLatestToast());
        // Only the vertical bits are compared, so any horizontal gravity set with it is ignored.
        assertEquals(Gravity.BOTTOM, toast.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);

        // Leading 1 and area code 415 give San Francisco, California.
        calling("14155550123");
        assertEquals("14155550123\nSan Francisco, California", ShadowToast.getTextOfLatestToast());
        ringing("555");
        assertEquals("555\nNumber not found.", ShadowToast.getTextOfLatestToast());
        // Short, so its 91 is no country code: the lists find no series 9141, and nor does the call.
        ringing("91415");
        assertEquals("91415\nNumber not found.", ShadowToast.getTextOfLatestToast());
        // Ten digits beginning 91 are not found either, unlike the twelve-digit +919810012345
        // above.
        ringing("9198100123");
        assertEquals("9198100123\nNumber not found.", ShadowToast.getTextOfLatestToast());

        // Both switches were on, so these clicks turn them off; the same number then gives no
        // toast in either direction.
        settings.findViewById(R.id.incoming).performClick();
        settings.findViewById(R.id.outgoing).performClick();
        // Forgets earlier toasts so that the count covers only the calls below.
        ShadowToast.reset();
        ringing("9810012345");
        calling("9810012345");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
