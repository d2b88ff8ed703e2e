/*
 * A process-wide singleton that caches facts about the host app and device: package info, app
 * label, Android ID, telephony device ID and a "channel" value from manifest meta-data.
 * getInstance builds it once and runs every loader. After that, each getter calls its loader
 * again. The channel and ID loaders do nothing once they hold a non-empty value, but
 * loadPackageInfo queries the PackageManager on every call. Getters map a missing value to "" or
 * 0, never to null.
 */
package mobi.zennora.wifilibrary.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Utility class to get the information of package.
 */
public class AppInfo {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AppInfo instance;

    private final Context context;
    private PackageInfo packageInfo = null;
    private String channel;
    private String androidId;
    private String deviceId;
    private String appLabel;

    public AppInfo(Context context) {
        // Only the application context is kept, so the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The Context is used only on the first call; later calls return the cached instance and
     * ignore the argument.
     */
    public static AppInfo getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfo(context);

            instance.loadPackageInfo();
            instance.loadAppLabel();
            // This runs before loadDeviceId, but its fallback goes through getDeviceId, which
            // loads the device ID itself when needed.
            instance.loadAndroidId();
            instance.loadDeviceId();
            instance.loadChannel();
        }

        return instance;
    }

    /**
     * If the package cannot be found, packageInfo stays null and the getters fall back to "" or 0.
     */
    private void loadPackageInfo() {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }

    private void loadChannel() {
        if (TextUtils.isEmpty(channel)) {
            try {
                PackageManager pm = context.getPackageManager();
                // getPackageName reloads package info. If that failed, the name is "", and the
                // NameNotFoundException is caught below, which leaves channel null.
                ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName()
                  , PackageManager.GET_META_DATA);
                if (appInfo.metaData != null) {
                    // getString returns null when the key is missing, and getChannel turns that
                    // into "".
                    channel = appInfo.metaData.getString("channel");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadAndroidId() {
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                  Settings.Secure.ANDROID_ID);

                if (TextUtils.isEmpty(androidId)) {
                    // Falls back to the telephony device ID. For example, with device ID "X" and
                    // no ANDROID_ID, androidId becomes "X" and getUniqueId returns "XX".
                    androidId = getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            try {
                TelephonyManager telephonyManager =
                  (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // getDeviceId can throw a SecurityException without the phone-state
                    // permission; the broad catch turns that into a null deviceId.
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void loadAppLabel() {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = context.getPackageManager();
            // A failed lookup is ignored, and appLabel stays null.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (applicationInfo != null) {
            appLabel = (String) packageManager.getApplicationLabel(applicationInfo);
        }
    }

    public String getPackageName() {
        this.loadPackageInfo();
        return packageInfo != null ? packageInfo.packageName : "";
    }

    public int getVersionCode() {
        this.loadPackageInfo();
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    public String getChannel() {
        this.loadChannel();
        return channel == null ? "" : channel;
    }

    public String getAndroidId() {
        this.loadAndroidId();
        return androidId == null ? "" : androidId;
    }

    private String getDeviceId() {
        this.loadDeviceId();
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Concatenates the two IDs with no separator; both parts are "" when neither is available.
     */
    public String getUniqueId() {
        return getDeviceId() + getAndroidId();
    }
}
