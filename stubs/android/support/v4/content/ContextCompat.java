// Stand-in for the Android support library's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        // Calls the API 23 platform method, unlike the library, which also works on older
        // versions.
        return context.checkSelfPermission(permission);
    }
}
