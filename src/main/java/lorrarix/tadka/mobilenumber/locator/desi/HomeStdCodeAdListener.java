/*
 * When the interstitial ad closes, opens Tadka_STDCodeActivity through the application context and
 * then calls reloadAds on the home activity. A failed load does nothing here, so this listener
 * starts nothing in that case.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HomeStdCodeAdListener extends AdListener {
    final Tadka_HomeActivity activity;
    HomeStdCodeAdListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(activity.getApplicationContext(), Tadka_STDCodeActivity.class));
        this.activity.reloadAds();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void b() {

    }
}
