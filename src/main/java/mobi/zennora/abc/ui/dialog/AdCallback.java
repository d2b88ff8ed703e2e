/*
 * Closes the desk float dialog manager when the ad library reports that an ad was closed.
 */
package mobi.zennora.abc.ui.dialog;

import mobi.zennora.adlibrary.CloseListener;

class AdCallback implements CloseListener {

    final DeskFloatDialogMgr dialogMgr;

    AdCallback(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onClose() {
        this.dialogMgr.dismiss();
    }
}
