/*
 * Holds one app row for the app list: its label, package name, icon and whether the user ticked
 * it. Equality compares labels only.
 */
package oplayer.nmbb.com.myapplication;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String appName;
    public String packageName;
    public Drawable icon;
    public boolean selected = false;

    @Override
    public boolean equals(Object o) {
        if (o instanceof AppInfo) {
            AppInfo info = (AppInfo) o;
            // Two entries with the same label but different packages are equal, so list calls such
            // as contains treat them as one app.
            if (this.appName.equals(info.appName))
                return true;
        }
        return false;
    }
}
