/*
 * Feeds the ISD code screen's pager a single CountryCodeFragment page.
 */
package lorrarix.tadka.mobilenumber.locator.desi.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import lorrarix.tadka.mobilenumber.locator.desi.CountryCodeFragment;

/**
 * The ISD code screen's one page.
 */
public class CodesPagerAdapter extends FragmentPagerAdapter {
    public CodesPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Ignores position; with getCount at 1 only position 0 is asked for, and
        // FragmentPagerAdapter reuses a fragment it has already added.
        return new CountryCodeFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
