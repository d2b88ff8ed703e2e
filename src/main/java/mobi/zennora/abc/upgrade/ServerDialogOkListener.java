/*
 * Handles the positive button of ServerDialogRunnable's dialog: it reports an ok event, then asks
 * UpgradeUtils.installApk to install the downloaded APK named after the offered version code,
 * which does nothing if that file is absent.
 */
package mobi.zennora.abc.upgrade;

import android.content.DialogInterface;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class ServerDialogOkListener implements DialogInterface.OnClickListener{
    final ServerDialogRunnable parent;

    ServerDialogOkListener(ServerDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToolBoxAnalytics.sendEvent("ApkGlobalDialog", "ok");
        UpgradeUtils.installApk(parent.service, parent.info.versionCode);
    }
}
