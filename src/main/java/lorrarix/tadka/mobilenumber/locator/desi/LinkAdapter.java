/*
 * Each cell is either recycled or inflated from the given layout. Its icon address goes to the
 * shared image loader, and its name is set as text. The activity argument is read only to choose
 * the display options.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The grid of other apps: each item shows the app's icon, loaded by the image loader, and its name.
 */
class LinkAdapter extends ArrayAdapter<AppInfo> {
    private final int layout;
    private final DisplayImageOptions imageOptions;

    LinkAdapter(Activity activity, Context context, int layout, List<AppInfo> list) {
        super(context, layout, list);
        this.layout = layout;
        // Home's options; the exit screen takes the loader's defaults.
        this.imageOptions = activity instanceof Tadka_HomeActivity ? ((Tadka_HomeActivity) activity).imageOptions : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell gets both its icon and its name set again, so no earlier app shows in a
        // reused cell.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        AppInfo app = getItem(position);
        // The loader comes from getInstance, so it must have been initialised before any cell is
        // drawn.
        ImageLoader.getInstance().displayImage(app.getAppIcon(), (ImageView) view.findViewById(R.id.icon), imageOptions);
        ((TextView) view.findViewById(R.id.name)).setText(app.getAppName());
        return view;
    }
}
