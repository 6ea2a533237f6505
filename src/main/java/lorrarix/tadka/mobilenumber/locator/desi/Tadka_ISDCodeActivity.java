/*
 * Shows STD/ISD codes in a ViewPager fed by CodesPagerAdapter. It initializes the StartApp SDK
 * with the ApplicationID string and loads a StartApp ad on create. It forwards back presses to
 * that ad after the normal back handling.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import lorrarix.tadka.mobilenumber.locator.desi.adapter.CodesPagerAdapter;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Tadka_ISDCodeActivity extends FragmentActivity {

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.foto_stdcodes);
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
        startAppAd.loadAd();
        // If building the pager or its adapter throws, the screen stays without pages.
        try {
            ((ViewPager) findViewById(R.id.pager)).setAdapter(new CodesPagerAdapter(getSupportFragmentManager()));
        } catch (Exception exception) {
        }
    }
}
