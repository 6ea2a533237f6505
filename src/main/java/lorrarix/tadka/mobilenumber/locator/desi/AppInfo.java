/*
 * Holds one app's name, package and icon address. A static list shared by every screen holds the
 * apps, and ExitActivity reads it through getAppList.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import java.util.ArrayList;

/**
 * An app of the app server's list. The list last loaded is kept for the exit screen.
 */
public class AppInfo {
    /**
     * It starts empty, so the grid shows no apps until a list is set. setAppList swaps in the
     * given list object itself.
     */
    private static ArrayList<AppInfo> appList = new ArrayList<>();
    private String appName;
    private String packageName;
    private String appIcon;

    public static ArrayList<AppInfo> getAppList() {
        return appList;
    }

    public static void setAppList(ArrayList<AppInfo> list) {
        appList = list;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * LinkItemClickListener builds the store link from this value.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The address of the app's icon. */
    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
