/*
 * Binds one cursor row to each list row. getView moves the shared cursor to the position and
 * copies each mapped column into its text view. The cursor is moved on every call, so it must stay
 * open for as long as the list shows it.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists a cursor's rows: column i goes to the text view views[i] of the row layout, 0 leaving that
 * column out.
 */
public class ContactListAdapter extends BaseAdapter {
    private final Context context;
    private final Cursor cursor;
    private final int layout;
    private final int[] views;

    ContactListAdapter(Context context, Cursor cursor, int layout, int[] views) {
        this.context = context;
        this.cursor = cursor;
        this.layout = layout;
        this.views = views;
    }

    public int getCount() {
        return cursor.getCount();
    }

    /**
     * The item is its own position, not the row's data, so callers that want the data read it
     * through the cursor.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        // The same cursor backs every row, so it has to be moved before any column is read.
        cursor.moveToPosition(position);
        // Cursor columns beyond the length of views are left out. For example, {0, R.id.name,
        // R.id.number} skips column 0 and binds columns 1 and 2.
        for (int column = 0; column < views.length; column++) {
            if (views[column] != 0) {
                ((TextView) row.findViewById(views[column])).setText(cursor.getString(column));
            }
        }
        return row;
    }
}
