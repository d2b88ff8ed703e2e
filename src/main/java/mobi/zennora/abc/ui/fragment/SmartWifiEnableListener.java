/*
 * Writes each new toggle value, true or false, to the nearby-auto setting in SmartSettings, with
 * the fragment's activity as the context.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.bll.helper.smart.SmartSettings;
import mobi.zennora.abc.ui.widget.layout.OnToggleListener;

class SmartWifiEnableListener implements OnToggleListener {
    final SmartWifiFragment fragment;

    SmartWifiEnableListener(SmartWifiFragment originator) {
        this.fragment = originator;
    }

    @Override
    public void onToggled(boolean newValue) {
        SmartSettings.setSmartWifiNearbyAuto(this.fragment.getActivity(), newValue);
    }
}
