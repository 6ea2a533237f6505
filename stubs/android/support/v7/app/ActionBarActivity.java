// Stand-in for the Android support library's ActionBarActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        // A new wrapper on each call, unlike the library, which returns the same bar.
        return new ActionBar(getActionBar());
    }
}
