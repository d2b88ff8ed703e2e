/*
 * Forwards each signal-booster state to the panel's handler as a what-12 message after logging it;
 * arg1 is the state minus one, so state 1 arrives as 0.
 */
package mobi.zennora.abc.ui.dialog;

import android.os.Message;

import mobi.zennora.abc.bll.helper.signal.SignalBoosterCallback;

import org.dragonboy.alog.ALog;

class SignalBoosterListener implements SignalBoosterCallback{
    final DeskFloatDialogMgr owner;
    SignalBoosterListener(DeskFloatDialogMgr owner){ this.owner=owner;}

    @Override
    public void onStateChanged(int state) {
        ALog.d("TB_DeskFloatDialogMgr",4,"Booster:"+state);
        Message msg = new Message();
        msg.what=12;
        msg.arg1=state-1;
        owner.handler.sendMessage(msg);
    }

}
