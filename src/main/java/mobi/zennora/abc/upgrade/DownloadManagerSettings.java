/*
 * Checks whether the system downloads provider package is enabled and, if it is not, shows a
 * non-cancelable dialog whose OK button opens that package's settings screen.
 * ensureDownloadManagerEnabled is the entry point DownloadHelper calls before enqueuing. It
 * returns the enabled flag and shows the dialog as a side effect, so callers only act on the
 * boolean.
 */
package mobi.zennora.abc.upgrade;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

class DownloadManagerSettings {
	public static boolean ensureDownloadManagerEnabled(Context context) {
		boolean enabled = isDownloadManagerEnabled(context);
		if (!enabled) {
			AlertDialog dialog = buildDisabledDialog(context);
			dialog.show();
		}
		return enabled;
	}

	private static boolean isDownloadManagerEnabled(Context context) {
		boolean enabled = false;

		int state = context.getPackageManager().getApplicationEnabledSetting(
				"com.android.providers.downloads");
		// Above API 18 the disabled-until-used state also counts as disabled; on older versions
		// only the two plain disabled states do. The default and enabled states count as enabled
		// on all versions.
		if (Build.VERSION.SDK_INT > 18) {
			enabled = !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
					|| state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
		} else {
			enabled = !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
		}

		return enabled;
	}

	private static AlertDialog buildDisabledDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("DownloadManager is disabled. Please enable it.");
		builder.setCancelable(false);
		builder.setPositiveButton(android.R.string.ok,
				new DownloadSettingsClickListener(context));

		AlertDialog dialog = builder.create();
		// TYPE_PHONE makes this a system-level window, so the dialog can be shown from a context
		// that is not an activity.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);

		return dialog;
	}

	public static void openDownloadManagerSettings(Context context) {
		// Tries the app details screen for the downloads provider first. If no activity handles
		// that, it falls back to the general app management settings. NEW_TASK is set on both
		// because the context need not be an activity.
		try {
			Intent intent = new Intent(
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:com.android.providers.downloads"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Intent intent = new Intent(
					"android.settings.MANAGE_APPLICATIONS_SETTINGS");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		}
	}
}
