/*
 * Loads the call log in three steps. A progress dialog opens on the main thread, loadCallLog
 * refills the static callLogList in the background, and then the main thread binds that list
 * through a SimpleAdapter and writes the count.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.SimpleAdapter;

/**
 * Reads the call log off the main thread behind the progress dialog, then lists the calls with
 * their operator, state, type, date and duration.
 */
class CallLogLoader extends AsyncTask<String, Void, Void> {
    final Tadka_Recent_CallActivity activity;
    CallLogLoader(Tadka_Recent_CallActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept on the activity so that onPostExecute can dismiss it on the main
        // thread.
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading call log...");
    }

    @Override
    protected Void doInBackground(String... params) {
        // The list is static: a new load starts it afresh rather than adding the calls again.
        Tadka_Recent_CallActivity.callLogList.clear();
        activity.loadCallLog();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.progressDialog.dismiss();
        // Eight map keys go to eight views in order. The phno key fills the name view, and no
        // fills the number view.
        activity.callLogListView.setAdapter(new SimpleAdapter(activity, Tadka_Recent_CallActivity.callLogList, R.layout.calllog_row,
                new String[] {"icon", "phno", "no", "operator", "state", "calltype", "date", "duration"},
                new int[] {R.id.icon, R.id.name, R.id.number, R.id.operator, R.id.state, R.id.calltype, R.id.date, R.id.duration}));
        // The count is read after the load, so 40 rows give "40 calls".
        activity.infoText.setText(Tadka_Recent_CallActivity.callLogList.size() + " calls");
    }
}
