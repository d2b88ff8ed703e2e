package mobi.zennora.abc.bll.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Finds the home-screen app of the device.
 */
public class LauncherHelper {
    private final Context context;

    public LauncherHelper(Context context) {
        this.context = context;
    }

    /**
     * Package of the default launcher, or null when none is set or it is the system chooser.
     */
    public String getLauncherPackage() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
            return null;
        }
        return info.activityInfo.packageName;
    }
}
