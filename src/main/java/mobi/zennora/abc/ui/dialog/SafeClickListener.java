/*
 * Click handler in the desk float dialog: starts the manager's safety check, then sends the
 * ClickSafeCheck analytics event.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SafeClickListener implements View.OnClickListener {

    final DeskFloatDialogMgr dialogMgr;

    SafeClickListener(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onClick(View view) {
        this.dialogMgr.startSafetyCheck();
        ToolBoxAnalytics.sendUiEvent("ClickSafeCheck",null,null);
    }
}
