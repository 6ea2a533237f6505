/*
 * Covers the home screen under Robolectric against a local AppListServer: the app grid and its
 * store links, the rate and share actions, starting without the list, the exit screen, each tile's
 * screen and the runtime permission prompts behind the tiles. Every test gets a freshly started
 * server and a home activity pointed at it before creation. started() pops the activity each
 * action launched, so the next assertion sees only its own.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import appserver.AppListServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A new server is started for each test and stopped in stopServer.
     */
    private HttpServer server;
    private Tadka_HomeActivity home;

    @Before
    public void openHome() throws Exception {
        server = AppListServer.start(0);
        ActivityController<Tadka_HomeActivity> controller = Robolectric.buildActivity(Tadka_HomeActivity.class);
        home = controller.get();
        // Set before setup(), so home's creation already uses this server's port.
        home.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        controller.setup();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Intent started(Activity activity) {
        // Each call consumes one entry of the started-activity queue, so calls must follow the
        // order in which the actions ran.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridShowsTheServersAppsButThisOneAndOpensTheirStorePages() throws Exception {
        PhoneData.waitFor(() -> home.findViewById(R.id.bottom_gridview) != null);
        GridView grid = home.findViewById(R.id.bottom_gridview);
        // Three apps come back, Photo Frames first; the same count fills the exit screen's grid
        // below.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Photo Frames", ((AppInfo) grid.getAdapter().getItem(0)).getAppName());
        PhoneData.waitFor(() -> grid.getChildCount() > 0);
        ImageView icon = grid.getChildAt(0).findViewById(R.id.icon);
        // Waits until the first icon is a bitmap not made from the loading drawable, so its image
        // has been swapped in.
        PhoneData.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.exit_sample_loading);
        grid.performItemClick(null, 1, 1);
        // Position 1 opens its app's store listing through a market: URI.
        assertEquals("market://details?id=lorrarix.tadka.hindi.keyboard", started(home).getDataString());

        home.findViewById(R.id.rate_lay).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), started(home).getDataString());

        shadowOf(home).clickMenuItem(R.id.menu_like);
        Intent chooser = started(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps a text intent whose text ends with this app's package name.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
    }

    @Test
    public void homeOpensWithoutTheGridWhenTheAppListCannotBeHad() throws Exception {
        // Crashes on any thread land in this list rather than going unseen; the old handler is put
        // back in finally.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // With the server down, the new activity's fetch of the app list has nothing to reach.
            server.stop(0);
            ActivityController<Tadka_HomeActivity> controller = Robolectric.buildActivity(Tadka_HomeActivity.class);
            controller.get().serverUrl = home.serverUrl;
            Tadka_HomeActivity offline = controller.setup().get();
            // The wait ends when pendingList and appList are the same object or a crash has been
            // caught.
            PhoneData.waitFor(() -> offline.pendingList == offline.appList || !crashes.isEmpty());
            assertEquals(Collections.emptyList(), crashes);
            // Without a list, the whole link layout is hidden.
            assertEquals(View.GONE, offline.findViewById(R.id.link_layout).getVisibility());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void backOpensTheExitScreenWhoseStayReturnsHome() throws Exception {
        PhoneData.waitFor(() -> home.findViewById(R.id.bottom_gridview) != null);
        // Back starts ExitActivity and finishes home.
        home.onBackPressed();
        Intent exit = started(home);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(home.isFinishing());

        Activity exitScreen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        GridView grid = exitScreen.findViewById(R.id.bottom_gridview);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals("market://details?id=lorrarix.tadka.photo.frames", started(exitScreen).getDataString());
        // exit_no starts home again and closes the exit screen.
        exitScreen.findViewById(R.id.exit_no).performClick();
        assertEquals(Tadka_HomeActivity.class.getName(), started(exitScreen).getComponent().getClassName());
        assertTrue(exitScreen.isFinishing());

        Activity leaving = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        // exit_yes only finishes; no other activity is started.
        leaving.findViewById(R.id.exit_yes).performClick();
        assertTrue(leaving.isFinishing());
        assertNull(started(leaving));
    }

    @Test
    public void eachTileOpensItsScreenOnceItsPermissionsAreGranted() {
        // All seven permissions are granted up front, so each tile opens its screen without a
        // prompt.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        int[] tiles = {R.id.search_lay, R.id.contacts_lay, R.id.calllogs_lay, R.id.callblock_lay, R.id.stdcodes_lay,
                R.id.isdcodes_lay, R.id.callsetting_lay};
        // A release that reads under 3.2 opens the settings screen.
        Tadka_SplashActivity.androidVersion = 0;
        // Same order as tiles, so tile i must open screens[i].
        Class<?>[] screens = {Tadka_Search_CallActivity.class, Tadka_All_ContactsActivity.class, Tadka_Recent_CallActivity.class,
                Tadka_Contact_BlockActivity.class, Tadka_STDCodeActivity.class, Tadka_ISDCodeActivity.class,
                Tadka_SettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
        // A release that reads 3.2 or more opens the preference screen instead.
        Tadka_SplashActivity.androidVersion = 4.4;
        // androidVersion is static and outlives this test, so finally puts it back to 0.
        try {
            home.findViewById(R.id.callsetting_lay).performClick();
            assertEquals(PreferenceClass.class.getName(), started(home).getComponent().getClassName());
        } finally {
            Tadka_SplashActivity.androidVersion = 0;
        }
    }

    @Test
    public void tilesAskForTheirPermissionsAndOpenOrExplainOnTheAnswer() {
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        home.findViewById(R.id.search_lay).performClick();
        // The search tile asks for both location permissions under request code 102.
        assertEquals(102, shadowOf(home).getLastRequestedPermission().requestCode);
        // With both denied, a toast tells the user to enable them in settings.
        home.onRequestPermissionsResult(102, location, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        // With both granted on the same code, the search screen opens.
        home.onRequestPermissionsResult(102, location, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Tadka_Search_CallActivity.class.getName(), started(home).getComponent().getClassName());

        // The contacts permission leads to the contacts or the block list, by the tile that asked.
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        home.findViewById(R.id.callblock_lay).performClick();
        // Code 100 is shared by two tiles; the tile clicked last decides which screen the grant
        // opens.
        home.onRequestPermissionsResult(100, contacts, granted);
        assertEquals(Tadka_Contact_BlockActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.contacts_lay).performClick();
        home.onRequestPermissionsResult(100, contacts, granted);
        assertEquals(Tadka_All_ContactsActivity.class.getName(), started(home).getComponent().getClassName());

        // With a rationale to show, a refusal explains the need, and OK asks again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALL_LOG, true);
        home.findViewById(R.id.calllogs_lay).performClick();
        String[] call = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS};
        // Code 101 covers four phone permissions; one denial, with a rationale due, shows the
        // explanation dialog.
        home.onRequestPermissionsResult(101, call, new int[] {0, PackageManager.PERMISSION_DENIED, 0, 0});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Call Permission required for this app", shadowOf(dialog).getMessage());
        // The tile's own request is kept so the assertion below can tell that OK made a new one.
        Object tileRequest = shadowOf(home).getLastRequestedPermission();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(tileRequest, shadowOf(home).getLastRequestedPermission());
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        // The repeated request asks for all four permissions again under 101.
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
    }
}
