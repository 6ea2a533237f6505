/*
 * Covers the launch screen and the two code lookups. On first start Tadka_SplashActivity loads
 * data off the main thread, sets the isOlddata2 flag, turns a stored string pos into an int posi
 * and opens home. Later starts skip the load and open home after a wait. The STD lookup reads the
 * loaded city data, so its test calls firstStart first, while the ISD lookup passes without it.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAndCodesTest {

    /** The launcher's first start: the load, then home. */
    static void firstStart() throws InterruptedException {
        // waitFor keeps the looper moving until the splash finishes, and only then is the started
        // activity checked.
        Activity splash = Robolectric.buildActivity(Tadka_SplashActivity.class).setup().get();
        PhoneData.waitFor(splash::isFinishing);
        assertEquals(Tadka_HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartLoadsTheWorkbookAndLaterStartsOpenHomeAfterTheWait() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A string pos of "2" saved before the first start comes back as the int posi 3.
        settings.edit().putString("pos", "2").commit();
        firstStart();
        assertEquals(3, settings.getInt("posi", 0));
        assertTrue(context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isOlddata2", false));
        assertEquals(10, new OperatorLookup(context).getCities().length);

        // With the database gone but isOlddata2 still set, the next start does not load again,
        // which is why the city list ends up empty.
        context.deleteDatabase("findmobilenumberlocation");
        Activity splash = Robolectric.buildActivity(Tadka_SplashActivity.class).setup().get();
        // Four seconds of real time pass with the looper not run, so the splash has started
        // nothing yet.
        Thread.sleep(4000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        PhoneData.waitFor(splash::isFinishing);
        assertEquals(Tadka_HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, new OperatorLookup(context).getCities().length);
    }

    @Test
    public void stdScreenShowsTheCityCodeWithItsLeadingZero() throws Exception {
        firstStart();
        Activity std = Robolectric.buildActivity(Tadka_STDCodeActivity.class).setup().get();
        AutoCompleteTextView city = std.findViewById(R.id.autoCompleteTvCity);
        // Lower case finds Delhi, and the code keeps its leading zero.
        city.setText("delhi");
        std.findViewById(R.id.submit).performClick();
        assertEquals("011", ((TextView) std.findViewById(R.id.stdcodeVal)).getText().toString());
        assertEquals(View.VISIBLE, std.findViewById(R.id.rellayout1).getVisibility());

        city.setText("Atlantis");
        std.findViewById(R.id.submit).performClick();
        assertEquals("Invalid City name.", city.getError().toString());
        assertEquals(View.GONE, std.findViewById(R.id.rellayout1).getVisibility());
    }

    @Test
    public void isdScreenShowsTheCountryCode() {
        Activity isd = Robolectric.buildActivity(Tadka_ISDCodeActivity.class).setup().get();
        AutoCompleteTextView country = isd.findViewById(R.id.autoCompleteTvCountry);
        // The suggestion list starts with Australia.
        assertEquals("Australia", country.getAdapter().getItem(0));
        // Upper-case INDIA gives 91, with no plus sign.
        country.setText("INDIA");
        isd.findViewById(R.id.search).performClick();
        assertEquals("91", ((TextView) isd.findViewById(R.id.isdcodeval)).getText().toString());

        country.setText("Narnia");
        isd.findViewById(R.id.search).performClick();
        assertEquals("Invalid Country name.", country.getError().toString());
        assertEquals(View.GONE, isd.findViewById(R.id.rellayout1).getVisibility());
    }
}
