/*
 * Exit screen: a grid of the apps in AppInfo's static list, each opening its store page, with yes
 * and no buttons. Both buttons finish this screen, and no first starts the home screen again.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

/**
 * Shown on leaving home: the other apps, and whether to leave. Staying goes back home.
 */
public class ExitActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desi_exit_layout);
        GridView grid = (GridView) findViewById(R.id.bottom_gridview);
        // The adapter and the click listener read the same list, so a clicked position names the
        // app shown there.
        grid.setAdapter(new LinkAdapter(this, this, R.layout.desi_front_listitem, AppInfo.getAppList()));
        grid.setOnItemClickListener(new LinkItemClickListener(this, AppInfo.getAppList()));
        findViewById(R.id.exit_yes).setOnClickListener(this);
        findViewById(R.id.exit_no).setOnClickListener(this);
    }

    public void onClick(View v) {
        // Any other click, the yes button included, only finishes this screen.
        if (v.getId() == R.id.exit_no) {
            startActivity(new Intent(this, Tadka_HomeActivity.class));
        }
        finish();
    }
}
