/*
 * Drives the search screen as a user would: pick a country, type a number, click submit, then read
 * the result views, the operator icon's resource id and the map. Each test starts from empty
 * contacts, because openSearch calls PhoneData.install before the activity is built.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Tadka_Search_CallActivity search;

    @Before
    public void openSearch() {
        PhoneData.install();
        search = Robolectric.buildActivity(Tadka_Search_CallActivity.class).setup().get();
    }

    /**
     * Country is a spinner position (0 India, 1 USA, 3 Pakistan, as the assertions show); the
     * looper idle lets the selection reach the screen before the number is typed and submitted.
     */
    private void submit(int country, String number) {
        search.countrySpinner.setSelection(country);
        shadowOf(Looper.getMainLooper()).idle();
        search.numberInput.setText(number);
        search.findViewById(R.id.submit).performClick();
    }

    private String text(int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    /**
     * The resource id the shown drawable was made from, compared with R.drawable ids.
     */
    private int icon() {
        return shadowOf(((ImageView) search.findViewById(R.id.operatorImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void indianNumberShowsItsOperatorStateIconAndPlaceInEveryForm() {
        for (String number : new String[] {"9810012345", "+919810012345", "09810012345"}) {
            submit(0, number);
            assertEquals("Airtel", text(R.id.operator));
            assertEquals("Delhi", text(R.id.state));
            assertEquals("INDIA", text(R.id.country));
            assertEquals(R.drawable.airtel, icon());
            assertEquals(View.VISIBLE, search.findViewById(R.id.mainviewlay).getVisibility());
        }
        // Three searches leave one marker, so markers from earlier searches don't pile up.
        GoogleMap map = ((SupportMapFragment) search.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(1, map.markers.size());
        assertEquals("Delhi", map.markers.get(0).getTitle());
        // Latitude is read from the marker and longitude from the camera target; both must match
        // to within 1e-9.
        assertEquals(28.6139, map.markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(77.2090, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(View.VISIBLE, search.findViewById(R.id.maplay).getVisibility());
    }

    @Test
    public void savedNumberAlsoShowsTheContactsName() {
        // Stored exactly as submitted, since phone_lookup matches data1 as text.
        PhoneData.addContact(1, "Asha", "9811012345");
        submit(0, "9811012345");
        assertEquals("Vodafone", text(R.id.operator));
        assertEquals("Asha", text(R.id.name));
    }

    @Test
    public void pakistanAndUsaNumbersUseTheirOwnCodes() {
        submit(3, "+923001234567");
        assertEquals(3, search.countryIndex);
        assertEquals("Mobilink", text(R.id.operator));
        assertEquals("PAKISTAN", text(R.id.country));
        assertEquals(R.drawable.moblink, icon());

        // The leading 1 and area code 212 give New York.
        submit(1, "12125551234");
        assertEquals("New York", text(R.id.state));
        assertEquals("USA", text(R.id.country));
    }

    @Test
    public void emptyNumberIsRefusedAndAnUnknownSeriesExplainedInADialog() {
        submit(0, "");
        assertNotNull(search.numberInput.getError());
        assertEquals(View.GONE, search.findViewById(R.id.mainviewlay).getVisibility());

        submit(0, "9999912345");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, search.findViewById(R.id.mainviewlay).getVisibility());
        // The neutral button dismisses the dialog; the idle lets the dismissal run before the
        // check.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
