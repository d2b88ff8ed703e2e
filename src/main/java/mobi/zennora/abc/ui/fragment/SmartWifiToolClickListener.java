/*
 * On a click, opens the fragment's sleep time picker and then records a ToolClickSmartTime
 * analytics event with no extra values.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SmartWifiToolClickListener implements View.OnClickListener {
	
	final SmartWifiFragment fragment;
	SmartWifiToolClickListener(SmartWifiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.showSleepTimePicker();
		ToolBoxAnalytics.sendEventWithValue("ToolClickSmartTime", null, null);
	}
};
