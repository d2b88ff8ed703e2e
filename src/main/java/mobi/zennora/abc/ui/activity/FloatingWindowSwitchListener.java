/*
 * Handles the two toggles on the floating-window settings screen, telling them apart by comparing
 * the sender with the activity's checkbox fields. The main switch saves its state through
 * FloatingWindowHelper and enables or disables the desktop-only toggle and its layout to match.
 * The desktop-only toggle saves its own state. Both paths log an analytics event and then call
 * BackgroundService.refreshAds().
 */
package mobi.zennora.abc.ui.activity;

import android.widget.CompoundButton;

import mobi.zennora.abc.bll.helper.FloatingWindowHelper;
import mobi.zennora.abc.service.BackgroundService;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class FloatingWindowSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final FloatingWindowSettingActivity activity;

    private FloatingWindowHelper helper;

    FloatingWindowSwitchListener(FloatingWindowSettingActivity activity) {
        this.activity = activity;

        helper = new FloatingWindowHelper(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == activity.floatingCheckBox) { // 触发的是浮窗开关
            helper.saveFloatingSwitch(isChecked);
            if (isChecked) {
                activity.floatingShowLayout.setEnabled(true);
                activity.floatingShowCheckBox.setEnabled(true);
                ToolBoxAnalytics.sendUiEvent("ClickSettingFloatingWinSwitch", "on", null);
            } else {
                activity.floatingShowLayout.setEnabled(false);
                activity.floatingShowCheckBox.setEnabled(false);
                ToolBoxAnalytics.sendUiEvent("ClickSettingFloatingWinSwitch", "off", null);
            }
            BackgroundService.refreshAds();
        } else if (buttonView == activity.floatingShowCheckBox) { // 触发的是桌面显示开关
            // Turning this toggle on saves through the activity's saveFloatingShowSetting, while
            // turning it off saves through the helper's saveOnlyShowOnDesk, so the two directions
            // take different save paths.
            if (isChecked) {
                ToolBoxAnalytics.sendUiEvent("ClickSettingOnlyShowOnDeskSwitch", "on", null);
                activity.saveFloatingShowSetting(isChecked);
            } else {
                ToolBoxAnalytics.sendUiEvent("ClickSettingOnlyShowOnDeskSwitch", "off", null);
                helper.saveOnlyShowOnDesk(isChecked);
            }

            BackgroundService.refreshAds();
        }
    }
}
