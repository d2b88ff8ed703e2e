/*
 * Saves the picker's hour and minute as the sleep start time and then opens the get-up time
 * picker, so the sleep window is set in two steps. The which argument is ignored, so any button of
 * the dialog saves the time.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.DialogInterface;
import android.widget.TimePicker;

import mobi.zennora.abc.bll.helper.smart.SmartSettings;

class SmartWifiStartTimeListener implements DialogInterface.OnClickListener {
    final TimePicker picker;
    final SmartWifiFragment fragment;

    SmartWifiStartTimeListener(SmartWifiFragment originator, TimePicker picker) {
        this.fragment = originator;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int hour = this.picker.getCurrentHour();
        int minute = this.picker.getCurrentMinute();

        SmartSettings.setSmartWifiSleepStart(this.fragment.getActivity(), hour, minute);

        this.fragment.showGetUpTimePicker();
    }
}
