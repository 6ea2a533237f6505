// Stand-in for the Android support library's Fragment, under the shortened names the app calls;
// it hands on to the platform's android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;

public class Fragment extends android.app.Fragment {
    /** The activity this fragment is attached to. */
    public final Activity r() {
        return getActivity();
    }
}
