/*
 * Handles the cancel-share row of the stop-share menu. The menu is dismissed first and an
 * analytics event is sent. A StopShareDialog then opens for the same title and SSID.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class CancelShareClickListener implements View.OnClickListener {

    final StopShareMenuDialog dialog;

    CancelShareClickListener(StopShareMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ToolBoxAnalytics.sendUiEvent("EnterStopShareDialog", null, null);
        new StopShareDialog(dialog.context).showFor(dialog.title, this.dialog.ssid);
    }
}
