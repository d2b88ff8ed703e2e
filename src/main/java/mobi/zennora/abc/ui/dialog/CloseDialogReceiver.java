package mobi.zennora.abc.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the desktop panel when the system closes its dialogs (Home or Recents pressed, screen
 * locked...).
 */
class CloseDialogReceiver extends BroadcastReceiver {
    final DeskFloatDialogMgr dialogMgr;

    CloseDialogReceiver(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && dialogMgr.isShowing()) {
            dialogMgr.dismiss();
        }
    }
}
