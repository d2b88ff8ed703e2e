/*
 * Toggle handler for the screen-based automatic setting. It stores the new on/off state through
 * SmartSettings using the fragment's activity, then tells SmartWifiFragment that the setting
 * changed.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.bll.helper.smart.SmartSettings;
import mobi.zennora.abc.ui.widget.layout.OnToggleListener;

class ScreenAutoListener implements OnToggleListener {

    final SmartWifiFragment fragment;

    ScreenAutoListener(SmartWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onToggled(boolean on) {
        SmartSettings.setSmartWifiScreenAuto(fragment.getActivity(), on);
        fragment.onAutoSettingChanged();
    }
}
