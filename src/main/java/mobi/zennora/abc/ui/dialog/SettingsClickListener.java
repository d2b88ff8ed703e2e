/*
 * Opens SettingsActivity from the float window's settings icon. It then hides the window and
 * disables its two controls, as ActionClickListener does.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Intent;
import android.view.View;

import mobi.zennora.abc.ui.activity.SettingsActivity;

import org.dragonboy.alog.ALog;

/**
 * <strong>设置点击监听器</strong><br>
 * Click event handler.<br>
 */
class SettingsClickListener implements View.OnClickListener {
    final WifiStateFloatWindow owner;

    SettingsClickListener(WifiStateFloatWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ALog.d(WifiStateFloatWindow.TAG, 4, "按下setting");

        Intent intent = new Intent(owner.context, SettingsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when owner.context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(intent);

        owner.hide();

        owner.viewHolder.actionButton.setEnabled(false);
        owner.viewHolder.settingIcon.setEnabled(false);
    }
}
