// Stand-in for the Android support library's Fragment: the platform's android.app.Fragment.
package android.support.v4.app;

/**
 * Extends the platform Fragment, unlike the library's own Fragment class.
 */
public class Fragment extends android.app.Fragment {
}
