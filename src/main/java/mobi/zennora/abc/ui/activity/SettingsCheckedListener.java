/*
 * Saves settings-screen checkbox changes through one FloatingWindowHelper, created along with the
 * listener. The notification, resident and desktop dialog boxes each write their own setting. A
 * box is matched by comparing the changed button with the activity's fields by reference, and a
 * button matching none of them changes nothing.
 */
package mobi.zennora.abc.ui.activity;

import android.widget.CompoundButton;

import mobi.zennora.abc.bll.helper.FloatingWindowHelper;

class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    private FloatingWindowHelper helper;

    SettingsCheckedListener(SettingsActivity activity) {
        this.activity = activity;
        this.helper = new FloatingWindowHelper(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == activity.showNotificationCheckBox) {
            helper.setShowNotification(Boolean.valueOf(isChecked));
        } else if (buttonView == activity.residentCheckBox) {
            helper.setResident(isChecked);
        } else if (buttonView == activity.desktopDialogCheckBox) {
            helper.setDesktopDialog(isChecked);
        }
    }
}
