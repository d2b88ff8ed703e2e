package nativesdk.ad.adsdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashSet;
import java.util.Locale;

/**
 * Device and request facts the SDK sends with its requests. Every getter returns "" rather than
 * null when a fact can't be read.
 */
public class Utils {

    private static final String PREFS = "sdk_preference";

    /**
     * Keeps the WebView user agent in prefs, since reading it needs the main thread.
     */
    public static void saveUserAgent(Context context) {
        try {
            String ua = WebSettings.getDefaultUserAgent(context);
            prefs(context).edit().putString("user_agent", ua).apply();
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static String getUserAgent(Context context) {
        String ua = prefs(context).getString("user_agent", null);
        if (ua == null) {
            ua = System.getProperty("http.agent", "");
        }
        return ua == null ? "" : ua;
    }

    public static String getDeviceId(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Blocks on Google Play services, so it is called from the fetch tasks' worker threads.
     */
    public static String getGoogleAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && info.getId() != null) {
                return info.getId();
            }
        } catch (Throwable e) {
            L.d("no advertising id: " + e);
        }
        return "";
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getMobileOperator(Context context) {
        try {
            String name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
            if (name != null) {
                return name;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return "";
    }

    public static String getMsisdn(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            if (number != null) {
                return number;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return "";
    }

    public static HashSet<String> getAllInstalledApps(Context context) {
        HashSet<String> packages = new HashSet<String>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
