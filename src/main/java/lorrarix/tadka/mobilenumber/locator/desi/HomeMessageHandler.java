/*
 * Reacts to messages sent to the home activity's handler: for what equal to 0 it passes
 * pendingList to showLinks when the list is not empty, and every other code is ignored.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Handler;
import android.os.Message;

class HomeMessageHandler extends Handler {
    final Tadka_HomeActivity activity;
    HomeMessageHandler(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0:
                // An empty pendingList is skipped, so showLinks only ever receives at least one
                // entry.
                if (activity.pendingList.size() > 0) {
                    activity.showLinks(activity.pendingList);
                }
            default:
        }
    }
}
