// Stand-in for the Android support library's ContextCompat, under its shortened name h.
package android.support.v4.content;

import android.content.Context;

public class h {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
