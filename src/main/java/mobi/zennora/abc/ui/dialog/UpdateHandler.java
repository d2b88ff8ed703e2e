/*
 * Carries results of the desk float dialog's checks back to the manager on this handler's thread,
 * dispatching on msg.what. Codes 4, 5 and 6 end the safety check, signal boost and speed test:
 * each posts a done event on the default EventBus and shows a result title and summary. Codes 11
 * and 12 mark single rows of the manager's list, 13 passes an interim speed value, and 100 returns
 * to the main view. Other codes are ignored.
 */
package mobi.zennora.abc.ui.dialog;

import android.os.Handler;
import android.os.Message;

import mobi.zennora.abc.event.SafetyCheckDoneEvent;
import mobi.zennora.abc.event.SignalCheckDoneEvent;
import mobi.zennora.abc.event.SpeedTestDoneEvent;
import mobi.zennora.abc.ui.model.ValueHolder;
import mobi.zennora.abc.ui.result.summary.AverageSpeedResultText;
import mobi.zennora.abc.ui.result.summary.SafetyResultText;
import mobi.zennora.abc.ui.result.summary.SignalStabilizeResultText;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;
import de.greenrobot.event.EventBus;

class UpdateHandler extends Handler {

    final DeskFloatDialogMgr dialogMgr;

    UpdateHandler(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                EventBus.getDefault().post(new SafetyCheckDoneEvent());
                ALog.d("TB_DeskFloatDialogMgr", 4, "safetyStateChanged:" + msg.toString());
                // arg2 is passed with the manager's checkResults into SafetyResultText, which
                // builds the shown title and summary.
                int n = msg.arg2;
                SafetyResultText resultText = new SafetyResultText(this.dialogMgr.checkResults, n);
                this.dialogMgr.showResult(resultText.getTitle(this.dialogMgr.context), resultText.getSummary(this.dialogMgr.context));

                this.dialogMgr.updateSafeWarn();
                return;
            case 5:
                EventBus.getDefault().post(new SignalCheckDoneEvent());
                // The signal result comes from the booster's current strength, not from the
                // message.
                int n2 = this.dialogMgr.signalBooster.getCurrentStrength();
                SignalStabilizeResultText resultText2 = new SignalStabilizeResultText(n2);
                this.dialogMgr.showResult(resultText2.getTitle(this.dialogMgr.context), resultText2.getSummary(this.dialogMgr.context));
                return;
            case 6:
                EventBus.getDefault().post(new SpeedTestDoneEvent());

                // obj must be a ValueHolder. Its value goes to the manager and is then narrowed to
                // int for the summary text.
                ValueHolder valueHolder = (ValueHolder) msg.obj;
                this.dialogMgr.onSpeedResult(valueHolder);
                AverageSpeedResultText resultText3 = new AverageSpeedResultText((int)valueHolder.getValue());

                this.dialogMgr.showResult(resultText3.getTitle(this.dialogMgr.context), resultText3.getSummary(this.dialogMgr.context));
                return;
            case 11:
                ALog.d("TB_DeskFloatDialogMgr", 4, "safetyStateChanged:" + msg.toString());
                // Defaults to safe: a null or non-Boolean obj throws on the cast or unboxing, the
                // exception is caught, and the row is marked safe.
                boolean safe = true;
                try {
                    safe = (Boolean) msg.obj;
                } catch (Exception e) {
                    // Do nothing.
                }
                int position = msg.arg1;
                // arg1 values at or past the adapter's row count are ignored.
                if(position < this.dialogMgr.adapter.getCount()){
                    this.dialogMgr.itemListView.smoothScrollToPosition(position);
                    this.dialogMgr.adapter.setResult(position, safe);
                }
                return;
            case 12:
                ALog.d("TB_DeskFloatDialogMgr", 4, "signalStateChanged:" + msg.toString());
                int position2 = msg.arg1;
                if (position2 < this.dialogMgr.adapter.getCount()) {
                    this.dialogMgr.itemListView.smoothScrollToPosition(position2);
                    this.dialogMgr.adapter.setResult(position2,true);
                    return;
                } else if (position2 == this.dialogMgr.adapter.getCount()) {
                    if (WifiUtils.getSignalPercent(this.dialogMgr.accessPoint.getRssi()) + this.dialogMgr.signalBooster.getCurrentStrength() > 100) {
                    }
                    Message msg2 = new Message();
                    msg2.what = 5;
                    this.dialogMgr.handler.sendMessageDelayed(msg2, 1000);
                    return;
                } else {
                    return;
                }
            case 13:
                ValueHolder valueHolder2 = (ValueHolder) msg.obj;
                // An interim speed value is forwarded to the manager without showing a result.
                this.dialogMgr.onSpeedResult(valueHolder2);
                return;
            case 100:
                this.dialogMgr.showMain();
                return;
        }
    }
}
