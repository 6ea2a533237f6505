/*
 * Runs loadAppsFromServer on a background thread. Back on the main thread, it hands the activity's
 * appList to pendingList and wakes the home screen's handler with message 0.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.AsyncTask;

/**
 * Loads the other apps from the app server off the main thread, then has the home screen's handler
 * show them.
 */
class AppsLoadTask extends AsyncTask<Void, Void, Void> {
    final Tadka_HomeActivity activity;
    AppsLoadTask(Tadka_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.loadAppsFromServer();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // This runs on the main thread only after the load has returned, so the handler sees the
        // finished list.
        activity.pendingList = activity.appList;
        activity.handler.sendEmptyMessage(0);
    }
}
