/*
 * Feeds the STD code screen's pager a single CityCodeFragment page.
 */
package lorrarix.tadka.mobilenumber.locator.desi.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import lorrarix.tadka.mobilenumber.locator.desi.CityCodeFragment;

/**
 * The STD code screen's one page.
 */
public class StdCodePagerAdapter extends FragmentPagerAdapter {
    public StdCodePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when the pager has none for position 0 yet, and getCount
        // keeps the page count at one.
        return new CityCodeFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
