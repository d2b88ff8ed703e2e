/*
 * Reports a dismiss event under the GpGlobalDialog category each time the dialog built by
 * GpDialogRunnable closes, whether a button or another action closed it.
 */
package mobi.zennora.abc.upgrade;

import android.content.DialogInterface;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class GpDialogDismissListener implements DialogInterface.OnDismissListener {
    final GpDialogRunnable parent;

    GpDialogDismissListener(GpDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ToolBoxAnalytics.sendEvent("GpGlobalDialog", "dissmiss");
    }
}
