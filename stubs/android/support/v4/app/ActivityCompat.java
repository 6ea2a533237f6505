// Stand-in for the Android support library's ActivityCompat; it hands on to the platform's runtime
// permission calls.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /** Whether a rationale should be shown before asking again for the permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // Calls the platform directly, unlike the library, which returns false before API 23.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
