/*
 * Drives the real start-up path in Robolectric: the launcher intent opens the splash, the test
 * waits for the splash to finish, then builds home from the intent the splash started. Home is
 * pointed at a local AppListServer before creation, and the tile captions and fetched app names
 * are printed.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;

import appserver.AppListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's part under Robolectric (README's start command): starts the app from its launcher
 * intent, lets the first start's load finish, follows the splash into home, with the app-list
 * server stand-in up, and prints what home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below from getAddress().
        HttpServer server = AppListServer.start(0);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("lorrarix.tadka.mobilenumber.locator.desi");
        Activity splash = Robolectric.buildActivity(Tadka_SplashActivity.class, launch).setup().get();
        System.out.println("Started " + launch.getComponent().getShortClassName() + ", loading the data...");
        // Blocks until the splash has called finish, so its next started activity is known.
        PhoneData.waitFor(splash::isFinishing);

        ActivityController<Tadka_HomeActivity> controller =
                Robolectric.buildActivity(Tadka_HomeActivity.class, shadowOf(splash).getNextStartedActivity());
        Tadka_HomeActivity home = controller.get();
        // Set between get() and setup(), so the activity's creation already sees the local
        // server's address.
        home.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        controller.setup();
        // The grid's view may appear only after the app list arrives, hence the wait.
        PhoneData.waitFor(() -> home.findViewById(R.id.bottom_gridview) != null);
        GridView grid = (GridView) home.findViewById(R.id.bottom_gridview);
        System.out.println("Home screen (" + home.getTitle() + "):");
        for (int tile : new int[] {R.id.search_lay, R.id.contacts_lay, R.id.calllogs_lay, R.id.callblock_lay,
                R.id.stdcodes_lay, R.id.isdcodes_lay, R.id.callsetting_lay, R.id.rate_lay}) {
            // Each tile's caption is read as the first child of its layout.
            System.out.println("  [" + ((TextView) ((ViewGroup) home.findViewById(tile)).getChildAt(0)).getText() + "]");
        }
        System.out.println("  Other apps:");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("    " + ((AppInfo) grid.getAdapter().getItem(i)).getAppName());
        }
        // Checks that the splash handed over to the home activity.
        assertEquals(Tadka_HomeActivity.class.getName(), home.getIntent().getComponent().getClassName());
        server.stop(0);
    }
}
