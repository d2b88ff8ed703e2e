/*
 * Runs FloatingWindowManager's work on the handler's looper, keyed by message code. Code 3 is the
 * periodic tick, code 1 attaches the ball and code 2 detaches it. The tick re-posts itself every
 * three seconds.
 */
package mobi.zennora.abc.service;

import android.os.Handler;
import android.os.Message;

class FloatingHandler extends Handler {
    final FloatingWindowManager owner;

    FloatingHandler(FloatingWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 3:
                // This may post message 1 or 2 on this same handler; those run after this message
                // returns, so the speed update below sees the current attach state.
                owner.refreshFloatingState();

                //刷新网速。
                int realTimeSpeed = owner.calculateRxSpeed();
                if (owner.floatingView.getParent() != null) {
                    owner.floatingView.setSpeed(realTimeSpeed);
                    owner.floatingView.refreshSafety(true);
                }

                if (owner.dialogManager != null && owner.dialogManager.isShowing()) {
                    owner.dialogManager.updateSpeedIfEnabled(realTimeSpeed);
                }

                //发送定时消息，每三秒一次。
                owner.handler.removeMessages(3);
                // Removing first keeps at most one tick pending, even when startFloating has also
                // queued one.
                owner.handler.sendEmptyMessageDelayed(3, 3000);
                break;

            case 1:
                owner.addFloatingView();
                break;

            case 2:
                owner.removeFloatingView();
                break;
            default:
                break;
        }
    }
}
