/*
 * Exercises the block list end to end under Robolectric: adding numbers through the menu dialog or
 * a picked contact, deleting one after a Yes or No confirmation, and ending a ringing call whose
 * number is listed. The tests write to CallDatabase directly, then read what the block screen's
 * two pager pages show. They also send phone-state broadcasts and read back the database and
 * DeviceTelephonyShadow's ended-call count.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;

import com.phone.internal.telephony.DeviceTelephonyShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockTest {

    /**
     * Opens a CallDatabase on the application context on each call, so the tests see the same rows
     * the activities read and write.
     */
    private static CallDatabase blockList() {
        return new CallDatabase(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * The pager's child at index holds that page's list; 0 is the blocked numbers and 1 the
     * blocked calls, in ContactPagerAdapter's order.
     */
    private static ListView page(Activity block, int index) {
        return (ListView) ((android.view.ViewGroup) block.findViewById(R.id.pager)).getChildAt(index).findViewById(R.id.calllog_listview);
    }

    @Test
    public void numbersAreAddedFromTheMenuOrAPickedContact() {
        PhoneData.install();
        PhoneData.addContact(7, "Meera", "9845012345");
        Activity block = Robolectric.buildActivity(Tadka_Contact_BlockActivity.class).setup().get();
        shadowOf(block).clickMenuItem(R.id.addnumber);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.add_contact).performClick();
        // The contact button starts a pick for a result; it is answered below with the phone data
        // URI of contact 7.
        Intent pick = shadowOf(block).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(block).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/7")));
        assertEquals("Meera", ((EditText) dialog.findViewById(R.id.contact_name)).getText().toString());
        EditText number = dialog.findViewById(R.id.phone_number);
        assertEquals("9845012345", number.getText().toString());

        // Five digits fail the ten-digit rule and set an error on the field instead of saving.
        number.setText("98450");
        dialog.findViewById(R.id.btn_block).performClick();
        assertEquals("Enter atleast 10 digits", number.getError().toString());
        number.setText("9845012345");
        dialog.findViewById(R.id.btn_block).performClick();
        assertEquals("saved successfulluy", ShadowToast.getTextOfLatestToast());

        // After saving, the screen starts a new block activity; building it from that intent shows
        // the saved number on the numbers page.
        Activity reopened = Robolectric.buildActivity(Tadka_Contact_BlockActivity.class,
                shadowOf(block).getNextStartedActivity()).setup().get();
        assertEquals(1, page(reopened, 0).getAdapter().getCount());
    }

    @Test
    public void aBlockedNumberIsDeletedOnYesAndKeptOnNo() {
        blockList().insertBlockedContact("Ravi", "9810012345");
        blockList().insertBlockedContact("Sam", "9811012345");
        Activity block = Robolectric.buildActivity(Tadka_Contact_BlockActivity.class).setup().get();
        ListView numbers = page(block, 0);
        numbers.performItemClick(null, 0, 0);
        // No dismisses the dialog; idling the main looper runs anything the click posted before
        // the list is counted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, numbers.getAdapter().getCount());

        numbers.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, numbers.getAdapter().getCount());
        // Column 1 of a blocked-contact row is the name, so Ravi, at position 0, was the one
        // removed.
        Cursor left = blockList().queryBlockedContacts();
        assertTrue(left.moveToFirst());
        assertEquals("Sam", left.getString(1));
        left.close();
    }

    @Test
    public void aRingingBlockedNumberIsEndedAndLoggedUnderItsOwnEntry() {
        blockList().insertBlockedContact("Ravi", "9810012345");
        blockList().insertBlockedContact("Sam", "9811012345");
        // endedCalls is a static counter, so the test works from the value it finds rather than
        // from zero.
        int ended = DeviceTelephonyShadow.endedCalls;
        // A number not on the list rings through with nothing ended.
        ringing("+919822012345");
        assertEquals(ended, DeviceTelephonyShadow.endedCalls);

        // The +91 form still matches the stored ten digits "9810012345"; one call is ended and one
        // log row is written with the stored name.
        ringing("+919810012345");
        assertEquals(ended + 1, DeviceTelephonyShadow.endedCalls);
        Cursor log = blockList().queryCallLog();
        assertTrue(log.moveToFirst());
        assertEquals("Ravi", log.getString(0));
        assertEquals("9810012345", log.getString(1));
        assertFalse(log.moveToNext());
        log.close();

        Activity block = Robolectric.buildActivity(Tadka_Contact_BlockActivity.class).setup().get();
        // The calls page, child 1, lists that single blocked call.
        assertEquals(1, page(block, 1).getAdapter().getCount());
    }

    private static void ringing(String number) {
        // Sends the RINGING phone-state broadcast, then idles the main looper so the receivers
        // have run before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
