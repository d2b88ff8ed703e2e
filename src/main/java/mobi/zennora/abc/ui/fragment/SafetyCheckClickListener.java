/*
 * Click handler that starts the safety Wi-Fi test in the hosting MainActivity and then sends a UI
 * analytics event. The cast requires the fragment to sit in a MainActivity.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.consts.UIConstants.TestItemType;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SafetyCheckClickListener implements View.OnClickListener {
	final WifiConnectedApFragment fragment;

	SafetyCheckClickListener(WifiConnectedApFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) fragment.getActivity()).startWifiTesting(TestItemType.SAFETY);
		ToolBoxAnalytics.sendUiEvent("ClickSafetyCheck", null, null);
	}
}
