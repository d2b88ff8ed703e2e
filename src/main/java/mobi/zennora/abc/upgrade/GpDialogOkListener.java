/*
 * Handles the positive button of GpDialogRunnable's dialog: it dismisses the dialog, which also
 * fires the dismiss listener, reports an ok event, then opens Google Play through
 * GooglePlayLauncher with the service as context.
 */
package mobi.zennora.abc.upgrade;

import android.content.DialogInterface;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

class GpDialogOkListener implements DialogInterface.OnClickListener{
    final GpDialogRunnable parent;

    GpDialogOkListener(GpDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ToolBoxAnalytics.sendEvent("GpGlobalDialog", "ok");
        GooglePlayLauncher.launch(parent.service);
    }
}
