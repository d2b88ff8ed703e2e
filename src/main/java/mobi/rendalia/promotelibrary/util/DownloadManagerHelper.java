/*
 * Checks whether the system download provider app is enabled and, when it is not, shows a
 * non-cancelable system-level dialog whose OK button opens that app's settings page through
 * DownloadSettingsClickListener. checkDownloadManager shows the dialog without waiting, so its
 * false result reflects the state before the user acts.
 */
package mobi.rendalia.promotelibrary.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class DownloadManagerHelper {

    public static boolean checkDownloadManager(Context context) {
        boolean result = isDownloadManagerEnabled(context);
        if (!result) {
            AlertDialog enableDialog = buildEnableDialog(context);
            enableDialog.show();
        }
        return result;
    }

    private static boolean isDownloadManagerEnabled(Context context) {
        boolean result = true;
        PackageManager packageManager = context.getPackageManager();
        // Both branches treat any other state, including the default one, as enabled.
        int state = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
        // From API 18, disabled-until-used also counts as disabled; that state constant exists
        // only from API 18.
        if (Build.VERSION.SDK_INT >= 18) {
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                result = false;
            }
        } else {
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                result = false;
            }
        }
        return result;
    }

    private static AlertDialog buildEnableDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("DownloadManager is disabled. Please enable it.");
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DownloadSettingsClickListener(context));
        AlertDialog alertDialog = builder.create();
        Window dialogWindow = alertDialog.getWindow();
        // TYPE_PHONE lets the dialog appear from a non-activity context over other apps; this
        // window type needs the SYSTEM_ALERT_WINDOW permission.
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_PHONE);
        return alertDialog;
    }

    public static void openDownloadManagerSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When the per-app details screen cannot be resolved, the general application list is
            // opened instead; an exception from this second start propagates to the caller.
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
