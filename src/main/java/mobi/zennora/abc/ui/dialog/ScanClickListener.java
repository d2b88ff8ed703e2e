/*
 * Click handler: starts the desk float dialog manager's speed test, then sends the ClickSpeedCheck
 * analytics event.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class ScanClickListener implements View.OnClickListener {

    final DeskFloatDialogMgr dialogMgr;

    ScanClickListener(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onClick(View view) {
        this.dialogMgr.startSpeedTest();
        ToolBoxAnalytics.sendUiEvent("ClickSpeedCheck",null,null);
    }
}
