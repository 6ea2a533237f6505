/*
 * Shows the list of blocked numbers. onCreateView opens the call database once and fills the list,
 * and showBlockedNumbers can run again to refresh it. The cursor, database and list view are
 * fields, shared between these two methods.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The block screen's page of blocked numbers. A click on one offers to take it off the list.
 */
public class BlockedNumbersFragment extends Fragment {
    Cursor cursor;
    CallDatabase blockDb;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View page = inflater.inflate(R.layout.tadka_allcall_logs, group, false);
        ((TextView) page.findViewById(R.id.info)).setText("Blocked numbers");
        listView = (ListView) page.findViewById(R.id.calllog_listview);
        // The listener gets this fragment, and through it the dialog reaches the activity.
        listView.setOnItemClickListener(new BlockedItemClickListener(this));
        blockDb = new CallDatabase(getActivity());
        // The database must be opened before showBlockedNumbers queries it.
        blockDb.open();
        showBlockedNumbers();
        return page;
    }

    /** Lists the blocked numbers afresh. */
    void showBlockedNumbers() {
        // Each call takes a new cursor and a new adapter, so the list shows the table as it stands
        // now.
        cursor = blockDb.queryBlockedContacts();
        // The 0 leaves out the cursor's first column. Its second and third columns fill the name
        // and number views.
        listView.setAdapter(new ContactListAdapter(getActivity(), cursor, R.layout.contact_row, new int[] {0, R.id.name, R.id.number}));
    }
}
