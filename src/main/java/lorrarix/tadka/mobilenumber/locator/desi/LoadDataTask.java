/*
 * Runs the splash screen's data import in the background behind a progress dialog. It then records
 * under "isOlddata2" that the import is done, and opens home.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * The first start's load of mobile.xls, off the main thread behind the progress dialog. Once done,
 * later starts skip it.
 */
class LoadDataTask extends AsyncTask<Void, Void, Void> {
    final Tadka_SplashActivity activity;
    LoadDataTask(Tadka_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading data, please wait...");
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.importPhoneData();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.progressDialog.dismiss();
        // The flag is saved only after importPhoneData returns, so an import that did not finish
        // runs again on the next start.
        activity.myPrefs.edit().putBoolean("isOlddata2", true).commit();
        activity.openHome();
    }
}
