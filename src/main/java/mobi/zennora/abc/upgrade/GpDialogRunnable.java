/*
 * Builds and shows the upgrade dialog for a version offered through Google Play. Title and message
 * come from the server's VersionInfo when non-empty, and from string resources otherwise, and both
 * are rendered as HTML. Each listener attached to the dialog holds this runnable to reach the
 * service.
 */
package mobi.zennora.abc.upgrade;

import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class GpDialogRunnable implements Runnable {
    final UpgradeIntentService service;
    final VersionInfo info;

    GpDialogRunnable(UpgradeIntentService service, VersionInfo info) {
        this.service = service;
        this.info = info;
    }

    @Override
    public void run() {
        String title = service.getString(R.string.update_app_toolbox);
        // An empty or null server title keeps the resource default, because TextUtils.isEmpty
        // treats both the same way.
        if (!TextUtils.isEmpty(info.title)) {
            title = info.title;
        }
        String message = service.getString(R.string.update_gp_force);
        if (!TextUtils.isEmpty(info.message)) {
            message = info.message;
        }
        // The builder gets the application context rather than an activity, so the dialog has no
        // activity window to attach to.
        AlertDialog.Builder builder = new AlertDialog.Builder(service.getApplicationContext());
        builder.setTitle(Html.fromHtml(title));
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton(android.R.string.ok, new GpDialogOkListener(this));
        builder.setNegativeButton(android.R.string.cancel, new GpDialogCancelListener(this));
        AlertDialog dialog = builder.create();
        // The window type is set before show() so that a dialog built from the application context
        // can appear outside any activity.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        dialog.setOnDismissListener(new GpDialogDismissListener(this));
        dialog.show();
        ToolBoxAnalytics.sendEvent("GpGlobalDialog", "show");
    }
}
