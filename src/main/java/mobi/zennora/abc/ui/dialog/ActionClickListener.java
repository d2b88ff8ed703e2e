/*
 * Routes a tap on the float window's main button to one owner action chosen by owner.currentState.
 * It then hides the window and disables both the button and the settings icon.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import org.dragonboy.alog.ALog;

/**
 * <strong>主按钮点击监听器</strong><br>
 * Click event handler.<br>
 */
class ActionClickListener implements View.OnClickListener {
    final WifiStateFloatWindow owner;

    ActionClickListener(WifiStateFloatWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 按钮的动作由窗口当前状态决定
        switch (owner.currentState) {
            // States 0 to 4 each call one owner method. Any other value calls none, but the window
            // is still hidden below.
            case 0:
                ALog.d(WifiStateFloatWindow.TAG, 4, "按下打赏按钮");

                owner.openRewardPage();
                break;
            case 1:
                ALog.d(WifiStateFloatWindow.TAG, 4, "按下分享按钮");

                owner.openSharePage();
                break;
            case 2:
                ALog.d(WifiStateFloatWindow.TAG, 4, "按下登录按钮");

                owner.openWebsite();
                break;
            case 3:
                ALog.d(WifiStateFloatWindow.TAG, 4, "按下断开按钮");

                owner.resetConnection();
                break;
            case 4:
                ALog.d(WifiStateFloatWindow.TAG, 4, "按下重试 按钮");

                owner.autoReconnect();
                break;
        }

        // Hiding and disabling run after every tap, whatever the state, and nothing in this
        // listener enables the controls again.
        owner.hide();

        owner.viewHolder.actionButton.setEnabled(false);
        owner.viewHolder.settingIcon.setEnabled(false);
    }
}
