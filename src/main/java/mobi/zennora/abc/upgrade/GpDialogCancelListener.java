/*
 * Handles the negative button of the dialog built by GpDialogRunnable, reporting a cancel event
 * under the GpGlobalDialog category and doing nothing else.
 */
package mobi.zennora.abc.upgrade;

import android.content.DialogInterface;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class GpDialogCancelListener implements DialogInterface.OnClickListener{
    final GpDialogRunnable parent;

    GpDialogCancelListener(GpDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToolBoxAnalytics.sendEvent("GpGlobalDialog", "cancle");
    }
}
