/*
 * Reports a dismiss event under the ApkGlobalDialog category each time the dialog built by
 * ServerDialogRunnable closes, including after either of its buttons.
 */
package mobi.zennora.abc.upgrade;

import android.content.DialogInterface;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class ServerDialogDismissListener implements DialogInterface.OnDismissListener {
    final ServerDialogRunnable parent;

    ServerDialogDismissListener(ServerDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ToolBoxAnalytics.sendEvent("ApkGlobalDialog", "dismiss");
    }
}
