/*
 * Decides the ARP stage from a finished scan. It finds the row for the Wi-Fi default gateway,
 * compares that row's MAC with the connected access point's BSSID, and reports the verdict to the
 * starter's listener.
 */
package mobi.zennora.abc.bll.helper.safety;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;

import org.dragonboy.alog.ALog;

class GatewayArpListener implements ArpScanListener {
	final ArpTestStarter starter;

	GatewayArpListener(ArpTestStarter starter) {
		this.starter = starter;
	}

	// Safe when the gateway's MAC equals the connected BSSID; on a mismatch only a secured network counts as safe.
	@Override
	public void onArpResult(ArrayList<ArpEntry> arpList) {
		WifiManager wifiManager = (WifiManager) starter.helper.context.getSystemService(Context.WIFI_SERVICE);
		String no1Bssid = wifiManager.getConnectionInfo().getBSSID();
		String no1DefaultGwIp = NetAddressUtils.intToIp(wifiManager.getDhcpInfo().gateway);
		ALog.d("TB_TestSafetyHelper", 2, "bssid:" + no1Bssid + ", wifiDefaultGateWayIp:" + no1DefaultGwIp);
		// Stays false when no row matches the gateway address, as with an empty scan.
		boolean result = false;
		for (ArpEntry entry : arpList) {
			String host = entry.getIp();
			String mac = entry.getMac();
			if ((TextUtils.isEmpty(host)) || (TextUtils.isEmpty(mac))) {
				ALog.d("TB_TestSafetyHelper", 2, "null value");
			} else {
				// Only the first row that matches the gateway decides, because both branches
				// break.
				if (no1DefaultGwIp.equalsIgnoreCase(host)) {
					if ((no1Bssid != null && no1Bssid.equalsIgnoreCase(mac))) {
						result = true;
						ALog.d("TB_TestSafetyHelper", 2, "onStopTestArp safety");
						break;
					} else {
						int securityType = starter.helper.getCurrentSecurityType();
						ALog.d("TB_TestSafetyHelper", 2, "onStopTestArp unsafety");
						// A null BSSID also ends up here; security type 0 means unsecured or no
						// identity and gives false.
						result = securityType != 0;
						break;
					}

				}
			}
		}
		ALog.d("TB_TestSafetyHelper", 2, "onStopTestArp jump test");
		starter.listener.stopArpTest(result);
	}
}
