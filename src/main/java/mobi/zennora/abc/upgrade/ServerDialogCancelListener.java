/*
 * Handles the negative button of the dialog built by ServerDialogRunnable and only reports a
 * cancel event under the ApkGlobalDialog category; the button's default behavior closes the
 * dialog.
 */
package mobi.zennora.abc.upgrade;

import android.content.DialogInterface;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class ServerDialogCancelListener implements DialogInterface.OnClickListener{
    final ServerDialogRunnable parent;

    ServerDialogCancelListener(ServerDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToolBoxAnalytics.sendEvent("ApkGlobalDialog", "cancel");
    }
}
