/*
 * Click handler that only asks the desk float dialog manager to toggle Wi-Fi.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class WifiSwitchClickListener implements View.OnClickListener {

    final DeskFloatDialogMgr dialogMgr;

    WifiSwitchClickListener(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onClick(View view) {
        this.dialogMgr.toggleWifi();
    }
}
