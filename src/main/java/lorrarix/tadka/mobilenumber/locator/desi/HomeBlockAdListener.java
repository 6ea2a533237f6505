/*
 * When the interstitial ad closes, opens Tadka_Contact_BlockActivity from the home activity and
 * then calls reloadAds on it. A failed load does nothing in this listener, so it opens the screen
 * only after a shown ad is closed.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HomeBlockAdListener extends AdListener {
    final Tadka_HomeActivity activity;
    HomeBlockAdListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(activity,Tadka_Contact_BlockActivity.class));
        this.activity.reloadAds();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void b() {
    }
}
