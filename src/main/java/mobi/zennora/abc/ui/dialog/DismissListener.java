/*
 * Routes every close of the panel's dialog, however it is triggered, into the manager's dismiss so
 * its cleanup runs.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener{

    final DeskFloatDialogMgr owner;

    DismissListener(DeskFloatDialogMgr owner){this.owner=owner;}

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.dismiss();
    }

}
