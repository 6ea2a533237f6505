// Stand-in for the Android support library's ActionBar; it hands on to the platform's action bar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

/**
 * A concrete wrapper of the platform bar, unlike the library's abstract ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the home button as "up". */
    public void setDisplayHomeAsUpEnabled(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }

    /** Sets the bar's background. */
    public void setBackgroundDrawable(Drawable background) {
        bar.setBackgroundDrawable(background);
    }
}
