/*
 * Lazily builds one shared AppInfo that reads the host app's label and its label and icon resource
 * ids from PackageManager once.
 */
package mobi.rendalia.defender.lib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {

    private static AppInfo instance = null;

    /**
     * The first call creates and loads the instance; later calls return it and ignore their
     * context argument.
     */
    public static AppInfo getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfo(context);
            instance.loadAppInfo();
        }

        return instance;
    }




    private final Context context;
    private PackageInfo packageInfo = null;
    private String appLabel;
    private int labelRes;
    private int iconRes;

    public AppInfo(Context context) {
        // Keeping the application context means the instance does not keep a passed-in Activity
        // alive.
        this.context = context.getApplicationContext();
    }


    private void loadAppInfo() {
        ApplicationInfo appInfo = null;
        PackageManager manager = null;

        try {
            manager = context.getPackageManager();
            appInfo = manager.getApplicationInfo(context.getPackageName(), 0);
            labelRes = appInfo.labelRes;
            iconRes = appInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // If the lookup failed, labelRes and iconRes stay 0 and appLabel stays null.
        if (appInfo != null) {
            appLabel = (String) manager.getApplicationLabel(appInfo);
        }

    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
