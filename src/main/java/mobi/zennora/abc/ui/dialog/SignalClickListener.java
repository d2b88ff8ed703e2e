/*
 * Click handler: starts the desk float dialog manager's signal booster, then sends the
 * ClickSignalCheck analytics event.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SignalClickListener implements View.OnClickListener {

    final DeskFloatDialogMgr dialogMgr;

    SignalClickListener(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onClick(View view) {
        this.dialogMgr.startSignalBooster();
        ToolBoxAnalytics.sendUiEvent("ClickSignalCheck",null,null);
    }
}
