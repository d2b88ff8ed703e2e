/*
 * Holds a per-device key and XORs strings with it. The key is read from the private file
 * "device_key". When that file is missing or too short, the key is built from the telephony device
 * ID, or failing that from the Wi-Fi MAC address, and written back to the file. The first decode
 * with no key calls initKey through the application context. Because XOR undoes itself, the same
 * routine turns plain text into encoded text and back.
 */
package mobi.zennora.wifilibrary.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import mobi.zennora.wifilibrary.AppContext;

public class DeviceKeyHelper {
    private static char[] key = {};
    private static byte[] keyBytes = {};
    private static int minLength = 4;
    /**
     * Volatile so that xorDecode, which reads it outside the lock, sees the length published by
     * initKey.
     */
    private static volatile int keyLength = 0;

    /**
     * Holds the class lock for the whole read, derive and write sequence, so concurrent first
     * calls do not write the file twice.
     */
    public static void initKey(Context context) {
        String desc = null;
        synchronized (DeviceKeyHelper.class) {
            if (FileUtils.fileExists(context, "device_key")) {
                try {
                    desc = FileUtils.readFile(context, "device_key", "utf-8");
                    // retry once if the stored key looks incomplete
                    if (desc == null || desc.length() < key.length) {
                        Thread.sleep(200);
                        desc = FileUtils.readFile(context, "device_key", "utf-8");
                    }
                } catch (Exception e) {
                }
            }

            // The threshold is the length of the current key, which is zero on the first init, so
            // any non-null value is accepted then.
            if (desc == null || desc.length() < key.length) {
                try {
                    final TelephonyManager telManager = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    // A null TelephonyManager or a missing permission throws here and is
                    // swallowed, which leaves desc as read from the file.
                    String imei = telManager.getDeviceId();
                    if (imei == null || imei.length() < key.length) {
                        final WifiManager wifi = (WifiManager) context
                                .getSystemService(Context.WIFI_SERVICE);
                        WifiInfo info = wifi.getConnectionInfo();
                        desc = info.getMacAddress();
                    } else {
                        desc = imei;
                    }
                } catch (Exception ex) {
                }
                if (desc == null || desc.length() < key.length) {
                    desc = "";
                }
                // FileUtils.writeFile refuses empty content, so an empty key is never stored and
                // the next init tries to derive one again.
                FileUtils.writeFile(context, desc, "device_key", "utf-8");
            }
            key = desc.toCharArray();
            keyLength = key.length;
        }
    }

    public static String decrypt(String str) {
        return xorDecode(str);
    }

    public static String decryptText(String str) {
        return xorDecode(str);
    }

    private static String xorDecode(String str) {
        if (str == null) {
            return null;
        }
        // Lazy init on first use; decode calls that run before any key exists trigger it.
        if (keyLength == 0) {
            initKey(AppContext.getAppContext());
        }
        if (keyLength == 0) {
            // With no key available, the string is returned unchanged.
            return str;
        }

        final char[] ss = str.toCharArray();
        final char[] result = new char[ss.length];
        // A key at least as long as the input is used directly. Otherwise it repeats: with key
        // "ab", input characters 0, 1 and 2 are XORed with 'a', 'b' and 'a'.
        if (keyLength >= ss.length) {
            for (int i = 0; i < ss.length; i++) {
                result[i] = (char) (ss[i] ^ key[i]);
            }
        } else {
            for (int i = 0; i < ss.length; i++) {
                result[i] = (char) (ss[i] ^ key[i % keyLength]);
            }
        }

        return result.length == 0 ? "" : new String(result);
    }

}
