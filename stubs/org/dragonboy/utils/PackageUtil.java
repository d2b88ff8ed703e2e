// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.utils;

import android.content.Context;

import org.dragonboy.util.ApkInstallUtils;

/** Installed-package checks, as ApkInstallUtils makes them. */
public final class PackageUtil {

    private PackageUtil() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        return ApkInstallUtils.isAppInstalled(context, packageName);
    }

    public static boolean hasGooglePlay(Context context) {
        return ApkInstallUtils.isGooglePlayInstalled(context);
    }
}
