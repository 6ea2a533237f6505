// Stand-in for the Android support library's FragmentActivity; it hands on to the platform's
// fragment manager.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // Returns the platform manager, unlike the library, which returns its own FragmentManager.
        return getFragmentManager();
    }
}
