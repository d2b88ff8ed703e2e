/*
 * Exposes the device's API level as a constant read from Build.VERSION.SDK_INT.
 */
package mobi.zennora.wifilibrary.util;

import android.os.Build;

public class SdkVersion {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
