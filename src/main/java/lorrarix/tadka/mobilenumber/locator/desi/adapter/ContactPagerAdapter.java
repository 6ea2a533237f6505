/*
 * Supplies the block screen's pager with two pages: the blocked numbers list at position 0 and the
 * log of blocked calls at 1.
 */
package lorrarix.tadka.mobilenumber.locator.desi.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import lorrarix.tadka.mobilenumber.locator.desi.BlockedCallsFragment;
import lorrarix.tadka.mobilenumber.locator.desi.BlockedNumbersFragment;

/**
 * The block screen's pages: the blocked numbers, then the calls that were blocked.
 */
public class ContactPagerAdapter extends FragmentPagerAdapter {
    public ContactPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position but 0 gives the calls page; BlockTest reads the pager's child 0 for numbers
        // and child 1 for the call log.
        return position == 0 ? new BlockedNumbersFragment() : new BlockedCallsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
