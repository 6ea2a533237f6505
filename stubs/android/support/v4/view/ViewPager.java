// Stand-in for the Android support library's ViewPager: it shows every page of its adapter, one
// under the other, rather than one page at a time.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ViewPager extends LinearLayout {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        android.app.FragmentTransaction transaction = adapter.manager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            // Every page's fragment is added at once in one transaction, unlike the library, which
            // creates pages only near the one on screen.
            transaction.add(page.getId(), adapter.getItem(i));
        }
        transaction.commit();
    }
}
