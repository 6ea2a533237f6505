/*
 * Checks the contacts and call-log lists under Robolectric: each row's operator and state lookup,
 * the counts in the info text, and opening a row in its detail screen with its call and message
 * buttons. It also covers the long-press menu that adds to the block list and the call type, date
 * and duration shown for each call. PhoneData is prepared before every test and fed contacts or
 * calls, and each list is read only after its adapter has rows.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void fillThePhone() {
        PhoneData.install();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Asks the adapter for a fresh row view, so a row can be checked whether or not the list has
     * laid it out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static ListView listOf(Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.calllog_listview);
        // The wait ends once the adapter is set and at least one row is on screen.
        PhoneData.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void contactsListTheirOperatorsAndOpenInTheDetailScreen() throws Exception {
        // Stored with a plus and spaces, the number is listed as "919810012345" yet still looks up
        // as Airtel, Delhi.
        PhoneData.addContact(1, "Ravi", "+91 98100 12345");
        // "555" and "9999912345" both end up as rows showing "Number not found.".
        PhoneData.addContact(2, "Sam", "555");
        PhoneData.addContact(3, "Ann", "9999912345");
        PhoneData.addContact(4, "Joe", "9198100123");
        Activity contacts = Robolectric.buildActivity(Tadka_All_ContactsActivity.class).setup().get();
        ListView list = listOf(contacts);
        // The count covers every contact, including the three without an operator.
        assertEquals("4 contacts", text(contacts, R.id.info));
        View ravi = row(list, 0);
        assertEquals("Ravi", text(ravi, R.id.name));
        assertEquals("919810012345", text(ravi, R.id.number));
        assertEquals("Airtel", text(ravi, R.id.operator));
        assertEquals("Delhi", text(ravi, R.id.state));
        assertEquals(R.drawable.airtel, shadowOf(((ImageView) ravi.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals("Number not found.", text(row(list, 1), R.id.operator));
        assertEquals("Number not found.", text(row(list, 2), R.id.operator));
        // Ten digits: its leading 91 is no country code, so its series is 9198, not 9810.
        assertEquals("Number not found.", text(row(list, 3), R.id.operator));

        // Clicking a row starts the detail screen, built here from that intent.
        list.performItemClick(ravi, 0, 0);
        Intent detail = shadowOf(contacts).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Tadka_Contact_CallActivity.class, detail).setup().get();
        assertEquals("Ravi", text(screen, R.id.tv1));
        assertEquals("Airtel", text(screen, R.id.tv3));
        screen.findViewById(R.id.call).performClick();
        // Call and message both use the listed digits, "919810012345", not the stored formatted
        // string.
        assertEquals("tel:919810012345", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.msg).performClick();
        assertEquals("919810012345", shadowOf(screen).getNextStartedActivity().getStringExtra("address"));
    }

    @Test
    public void aLongPressOffersCallMessageAndTheBlockList() throws Exception {
        PhoneData.addContact(1, "Ravi", "9810012345");
        PhoneData.addContact(2, "Sam", "9811012345");
        Activity contacts = Robolectric.buildActivity(Tadka_All_ContactsActivity.class).setup().get();
        ListView list = listOf(contacts);
        // Child 1 is Sam's row; the long-press menu has three items, and item 2 adds the contact
        // to the block list.
        list.getChildAt(1).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, menu.getListView().getCount());
        shadowOf(menu).clickOnItem(2);
        Cursor blocked = new CallDatabase(contacts).open().queryBlockedContacts();
        assertTrue(blocked.moveToFirst());
        // Blocked rows hold the name in column 1 and the number in column 2.
        assertEquals("Sam", blocked.getString(1));
        assertEquals("9811012345", blocked.getString(2));
    }

    @Test
    public void callLogListsEachCallWithItsTypeDateAndDuration() throws Exception {
        // Durations are in seconds: 65 shows as "00:1:5", and 3725 (one hour, two minutes, five
        // seconds) as "1:2:5".
        PhoneData.addCall("Ravi", "09810012345", CallLog.Calls.INCOMING_TYPE, 1700000000000L, 65);
        // A call with no name shows its number, "123", in the name field.
        PhoneData.addCall(null, "123", CallLog.Calls.MISSED_TYPE, 1690000000000L, 0);
        // "14155550123" resolves to San Francisco, so the call log reads a US area code after the
        // leading 1.
        PhoneData.addCall(null, "14155550123", CallLog.Calls.OUTGOING_TYPE, 1680000000000L, 3725);
        PhoneData.addCall(null, "9198100123", CallLog.Calls.OUTGOING_TYPE, 1670000000000L, 1);
        Activity calls = Robolectric.buildActivity(Tadka_Recent_CallActivity.class).setup().get();
        ListView list = listOf(calls);
        assertEquals("4 calls", text(calls, R.id.info));
        // callLogList is static; each entry maps keys such as "calltype", "duration" and "date" to
        // the row's values.
        HashMap<String, Object> ravi = Tadka_Recent_CallActivity.callLogList.get(0);
        assertEquals(R.drawable.in, ravi.get("calltype"));
        assertEquals("00:1:5", ravi.get("duration"));
        assertEquals(R.drawable.miscall, Tadka_Recent_CallActivity.callLogList.get(1).get("calltype"));
        assertEquals("Number not found.", text(row(list, 1), R.id.operator));
        assertEquals("123", text(row(list, 1), R.id.name));
        assertEquals("San Francisco", text(row(list, 2), R.id.operator));
        assertEquals("1:2:5", text(row(list, 2), R.id.duration));
        assertEquals("Number not found.", text(row(list, 3), R.id.operator));
        // Opened again, the screen lists each call once.
        Activity again = Robolectric.buildActivity(Tadka_Recent_CallActivity.class).setup().get();
        PhoneData.waitFor(() -> "4 calls".equals(text(again, R.id.info)));

        list.performItemClick(row(list, 0), 0, 0);
        // The detail screen shows the row's name, operator, date and call-type icon.
        Activity screen = Robolectric.buildActivity(Tadka_CallActivity.class, shadowOf(calls).getNextStartedActivity()).setup().get();
        assertEquals("Ravi", text(screen, R.id.tv1));
        assertEquals("Airtel", text(screen, R.id.tv3));
        assertEquals(ravi.get("date"), text(screen, R.id.tv5));
        assertEquals(R.drawable.in, shadowOf(((ImageView) screen.findViewById(R.id.calltype)).getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.msg).performClick();
        // The message goes to the number as logged, trunk 0 included.
        assertEquals("09810012345", shadowOf(screen).getNextStartedActivity().getStringExtra("address"));
    }
}
