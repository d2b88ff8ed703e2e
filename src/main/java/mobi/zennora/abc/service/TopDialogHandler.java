/*
 * Drives the Wi-Fi state popup for TopDialogManager: message 0 runs the access point check and
 * schedules message 1 three seconds later, which hides the popup.
 */
package mobi.zennora.abc.service;

import android.os.Handler;
import android.os.Message;

class TopDialogHandler extends Handler {
    final TopDialogManager owner;

    TopDialogHandler(TopDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                //弹窗 逻辑
                owner.checkAccessPoint();

                //发送3秒后的消息
                Message msg2 = new Message();
                msg2.what = 1;

                // The hide is scheduled even when the check showed nothing; hiding then has no
                // visible effect.
                owner.handler.sendMessageDelayed(msg2, 3000);// 3秒后隐藏弹框
                break;

            case 1:
                //隐藏弹框
                owner.dismissDialog();
                break;
            default:
                break;
        }
    }
}
