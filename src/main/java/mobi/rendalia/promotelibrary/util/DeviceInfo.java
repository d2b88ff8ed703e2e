package mobi.rendalia.promotelibrary.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device ids sent with the config request. Never null: an id that can't be read is "".
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    private final String androidId;
    private final String imei;

    private DeviceInfo(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // stays empty
        }
        androidId = id == null ? "" : id;
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            // no permission or no phone
        }
        imei = deviceId == null ? "" : deviceId;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context.getApplicationContext());
        }
    }

    public static DeviceInfo getInstance(Context context) {
        init(context);
        return instance;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }
}
