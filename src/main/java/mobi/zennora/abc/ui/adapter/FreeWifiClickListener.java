/*
 * Handles taps on the empty free-network placeholder: it sends a FreeWifiInstruction UI event,
 * then asks the hosting MainActivity to open the free Wi-Fi introduction, which only works when
 * the adapter's context is that activity.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * FreeWifi点击，打点并打开免费WiFi说明
 * 
 */
class FreeWifiClickListener implements OnClickListener {
	final WifiListAdapter adapter;

	/**
	 * 点击listener.
	 * 
	 * @param adapter
	 *            adapter实例
	 */
	FreeWifiClickListener(WifiListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ToolBoxAnalytics.sendUiEvent("FreeWifiInstruction", null, null);
		try {
			((MainActivity) adapter.getContext()).openFreeWifiIntro();
		} catch (Exception e) {
		}
	}

}
