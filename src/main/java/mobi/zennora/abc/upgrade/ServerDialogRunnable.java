/*
 * Builds and shows the upgrade dialog for a version delivered as an APK that is already
 * downloaded. Server-provided title and message override the resource defaults when non-empty and
 * are rendered as HTML. The OK listener installs the APK through the service and this runnable's
 * VersionInfo, while cancel and dismiss only report events.
 */
package mobi.zennora.abc.upgrade;

import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;

class ServerDialogRunnable implements Runnable {
    final UpgradeIntentService service;
    final VersionInfo info;

    ServerDialogRunnable(UpgradeIntentService service, VersionInfo info) {
        this.service = service;
        this.info = info;
    }

    @Override
    public void run() {
        ALog.d(service.tag, 4, "showGlobalUpgradeFromServerDialog");
        String title = service.getString(R.string.upgrade_global_dialog_server_title);
        if (!TextUtils.isEmpty(info.title)) {
            title = info.title;
        }
        String message = service.getString(R.string.upgrade_global_dialog_server_message);
        if (!TextUtils.isEmpty(info.message)) {
            message = info.message;
        }
        // Uses the application context, not an activity, so the dialog is not tied to any screen
        // of the app.
        AlertDialog.Builder builder = new AlertDialog.Builder(service.getApplicationContext());
        builder.setTitle(Html.fromHtml(title));
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton(android.R.string.ok, new ServerDialogOkListener(this));
        builder.setNegativeButton(android.R.string.cancel, new ServerDialogCancelListener(this));
        AlertDialog dialog = builder.create();
        // Set before show() so that a dialog from the application context can be displayed over
        // other windows.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        dialog.setOnDismissListener(new ServerDialogDismissListener(this));
        dialog.show();
        ToolBoxAnalytics.sendEvent("ApkGlobalDialog", "show");
    }
}
