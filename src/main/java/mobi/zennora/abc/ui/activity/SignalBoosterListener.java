/*
 * Forwards each booster state to the testing handler as what=12, so the handler can mark list
 * rows.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Message;

import mobi.zennora.abc.bll.helper.signal.SignalBoosterCallback;

import org.dragonboy.alog.ALog;

class SignalBoosterListener implements SignalBoosterCallback {
    final WifiTestingActivity activity;

    SignalBoosterListener(WifiTestingActivity wifiTestingActivity) {
        this.activity = wifiTestingActivity;
    }

    @Override
    public void onStateChanged(int i) {
        ALog.d("TB_WifiTestingActivity", 4, "Booster:" + i);
        Message m = new Message();
        m.what = 12;
        // The state is shifted down by one to form a row index: state 1 marks row 0.
        m.arg1 = i - 1;
        activity.handler.sendMessage(m);
    }
}
