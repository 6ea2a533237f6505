/*
 * Opens a market link for the clicked app's package, so that the store app shows its page.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Opens the store page of the app clicked in the grid.
 */
class LinkItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final List<AppInfo> list;
    LinkItemClickListener(Activity activity, List<AppInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same list the grid's adapter shows. For example, position 2
        // opens the third app's package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + list.get(position).getPackageName())));
    }
}
