/*
 * Hosts a ViewPager whose pages come from StdCodePagerAdapter, after initialising the ad SDK, and
 * shows an ad when the user presses back.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import lorrarix.tadka.mobilenumber.locator.desi.adapter.StdCodePagerAdapter;

public class Tadka_STDCodeActivity extends FragmentActivity 
{
    private StartAppAd startAppAd = new StartAppAd(this);
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_stdcodes);
        StartAppSDK.init(this, getString(R.string.ApplicationID),true);

        try{
            ViewPager pager = (ViewPager) findViewById(R.id.pager);
            pager.setAdapter(new StdCodePagerAdapter(getSupportFragmentManager()));
        }catch(Exception e){

        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        // The ad is requested only on back press, right before the ad library's back handling
        // runs.
        startAppAd.loadAd();
      
        startAppAd.onBackPressed();
    }
    
}
