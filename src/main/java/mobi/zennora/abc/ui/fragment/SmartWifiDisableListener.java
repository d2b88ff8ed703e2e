/*
 * Stores each new toggle value through SmartSettings.setSmartWifiMobileNetwork, using the
 * fragment's activity as the context for the write.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.bll.helper.smart.SmartSettings;
import mobi.zennora.abc.ui.widget.layout.OnToggleListener;

class SmartWifiDisableListener implements OnToggleListener {
	final SmartWifiFragment fragment;

	SmartWifiDisableListener(SmartWifiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggled(boolean newValue) {
		SmartSettings.setSmartWifiMobileNetwork(fragment.getActivity(), newValue);
	}
};
