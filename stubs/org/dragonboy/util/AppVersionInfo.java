// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The app's package facts (package name, version code, first install time, the "channel"
 * meta-data) and the device ids it reports: aid is the Android id, uid the device id followed by
 * the Android id.
 */
public final class AppVersionInfo {

    private static AppVersionInfo instance;

    private final Context context;
    private PackageInfo packageInfo;
    private String channel;
    private String androidId;
    private String deviceId;

    private AppVersionInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppVersionInfo getInstance(Context context) {
        if (instance == null) {
            instance = new AppVersionInfo(context);
        }
        return instance;
    }

    private PackageInfo packageInfo() {
        if (packageInfo == null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
                packageInfo = null;
            }
        }
        return packageInfo;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    /** The version sent to the servers: the version code. */
    public int getVersion() {
        return getVersionCode();
    }

    public long getFirstInstallTime() {
        PackageInfo info = packageInfo();
        return info != null ? info.firstInstallTime : 0L;
    }

    public String getChannel() {
        if (channel == null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Object value = appInfo.metaData != null ? appInfo.metaData.get("channel") : null;
                channel = value != null ? String.valueOf(value) : "";
            } catch (Exception e) {
                channel = "";
            }
        }
        return channel;
    }

    public String getAid() {
        if (androidId == null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                androidId = null;
            }
            if (androidId == null) {
                androidId = "";
            }
        }
        return androidId;
    }

    public String getUid() {
        if (deviceId == null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm != null ? tm.getDeviceId() : null;
            } catch (Exception e) {
                deviceId = null;
            }
            if (deviceId == null) {
                deviceId = "";
            }
        }
        return deviceId + getAid();
    }

    /** Put before the shared secret to make this app's encryption key: the package name. */
    public String getKeyPrefix() {
        return getPackageName();
    }
}
