/*
 * True when the device's API level is at least the given one; for example, asking for 21 on API 23
 * returns true.
 */
package mobi.zennora.wifilibrary.util;

public class VersionChecker {

    public static boolean isSdkAtLeast(int sdkVersion) {
        return SdkVersion.SDK_INT >= sdkVersion;
    }
}
