// Stand-in for the Android support library's FragmentPagerAdapter: the pages that ViewPager shows.
package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Not a PagerAdapter, unlike the library's class; it only keeps the manager for ViewPager.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract android.app.Fragment getItem(int position);

    public abstract int getCount();
}
