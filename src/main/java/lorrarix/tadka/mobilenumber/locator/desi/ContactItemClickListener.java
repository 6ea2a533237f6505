/*
 * Handles a tap in the contacts list. It stores the row in the static selectedPosition, which
 * stays set while an ad is shown, and raises the static tap count adShowCount.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the clicked contact, or first the full-screen ad when its turn has come and it is loaded.
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final Tadka_All_ContactsActivity activity;
    ContactItemClickListener(Tadka_All_ContactsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tadka_All_ContactsActivity.selectedPosition = position;
        // The detail screen sets the count back to 0 once it reaches 4.
        if (++Tadka_All_ContactsActivity.adShowCount == 4 && activity.fullScreenAd.isLoaded()) {
            activity.fullScreenAd.show();
        } else {
            activity.startActivity(new Intent(activity, Tadka_Contact_CallActivity.class));
        }
    }
}
