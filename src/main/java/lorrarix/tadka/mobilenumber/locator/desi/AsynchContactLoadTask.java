/*
 * Loads the contacts screen in three steps. A progress dialog opens on the main thread,
 * loadContacts fills the static contactList in the background, and then the main thread binds that
 * list through a SimpleAdapter and writes the count.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.SimpleAdapter;

/**
 * Reads the contacts off the main thread behind the progress dialog, then lists them with their
 * operator and state.
 */
class AsynchContactLoadTask extends AsyncTask<Void, Void, Void> {
    final Tadka_All_ContactsActivity activity;
    AsynchContactLoadTask(Tadka_All_ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept on the activity so that onPostExecute can dismiss it.
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading contacts...");
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The list is static: a new load starts it afresh rather than adding the contacts again.
        Tadka_All_ContactsActivity.contactList.clear();
        activity.loadContacts();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.progressDialog.dismiss();
        // Each row map's keys icon, name, no, operator and state go, in that order, to the row
        // layout's five views.
        activity.contactListView.setAdapter(new SimpleAdapter(activity, Tadka_All_ContactsActivity.contactList, R.layout.contact_row,
                new String[] {"icon", "name", "no", "operator", "state"},
                new int[] {R.id.icon, R.id.name, R.id.number, R.id.operator, R.id.state}));
        // The count is read after the load, so 250 rows give "250 contacts".
        activity.infoText.setText(Tadka_All_ContactsActivity.contactList.size() + " contacts");
    }
}
