/*
 * Starts the system picker over the phone-number rows of the contacts provider, so the user picks
 * one number rather than a whole contact.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

/**
 * Picks a phone contact; the block screen's onActivityResult fills the dialog's name and number.
 */
class AddContactClickListener implements View.OnClickListener {
    final Tadka_Contact_BlockActivity activity;
    AddContactClickListener(Tadka_Contact_BlockActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The activity's own requestCode goes with the pick, so that its result handler can tell
        // this pick's answer apart.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), activity.requestCode);
    }
}
