/*
 * Builds the blocked-calls page. It opens the call database, queries its call log and shows each
 * row through ContactListAdapter, with its first three columns as name, number and date.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The block screen's page of the calls that were blocked: name, number and time.
 */
public class BlockedCallsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // This is the same layout that BlockedNumbersFragment uses; only the info text tells the
        // two pages apart.
        View page = inflater.inflate(R.layout.tadka_allcall_logs, group, false);
        ((TextView) page.findViewById(R.id.info)).setText("Blocked calls");
        // open() hands back the CallDatabase itself, so the query below runs on an opened
        // database.
        CallDatabase blockDb = new CallDatabase(getActivity()).open();
        ((ListView) page.findViewById(R.id.calllog_listview)).setAdapter(new ContactListAdapter(getActivity(), blockDb.queryCallLog(),
                R.layout.calllog_row, new int[] {R.id.name, R.id.number, R.id.date}));
        return page;
    }
}
