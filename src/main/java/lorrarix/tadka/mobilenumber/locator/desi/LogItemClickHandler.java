/*
 * Handles a tap in the recent calls list. It puts the row in the static selectedPosition and
 * raises the static tap count adShowCount.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the clicked call, or first the full-screen ad when its turn has come and it is loaded.
 */
class LogItemClickHandler implements AdapterView.OnItemClickListener {
    final Tadka_Recent_CallActivity activity;
    LogItemClickHandler(Tadka_Recent_CallActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tadka_Recent_CallActivity.selectedPosition = position;
        // The detail screen sets the count back to 0 once it reaches 4.
        if (++Tadka_Recent_CallActivity.adShowCount == 4 && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, Tadka_CallActivity.class));
        }
    }
}
