/*
 * Handles a click in the stop-time dialog. It saves the picker's hour and minute as the sleep stop
 * time, then has the fragment redraw its time labels and react to the changed auto setting. The
 * save comes first so both follow-up calls see the new time.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.DialogInterface;
import android.widget.TimePicker;

import mobi.zennora.abc.bll.helper.smart.SmartSettings;

class SmartWifiEndTimeListener implements DialogInterface.OnClickListener {

    final SmartWifiFragment fragment;
    final TimePicker picker;

    SmartWifiEndTimeListener(SmartWifiFragment fragment, TimePicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int hour = picker.getCurrentHour();
        int minute = picker.getCurrentMinute();

        SmartSettings.setSmartWifiSleepStop(fragment.getActivity(), hour, minute);
        fragment.updateTimeTexts();
        fragment.onAutoSettingChanged();
    }
}
