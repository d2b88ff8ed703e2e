/*
 * Judges the DNS server that DHCP supplied. A server on the trusted list passes at once. Otherwise
 * a random host name is resolved as a baseline, and each test domain must resolve to an address
 * that differs from that baseline and from every earlier domain's address.
 */
package mobi.zennora.abc.bll.helper.safety;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dragonboy.alog.ALog;

public class DnsTestTask {
	final SafetyTestHelper helper;

	private final SecurityTestListener listener;

	public DnsTestTask(SafetyTestHelper helper, SecurityTestListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	public void runDnsTest() {
		listener.startDnsTest();
		WifiManager wifiManager = (WifiManager) helper.context.getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
		int dns1 = dhcpInfo.dns1;
		int dns2 = dhcpInfo.dns2;
		ALog.d("TB_TestSafetyHelper", 2, "startTestDns 1:");
		String ip1 = NetAddressUtils.intToIp(dns1);
		// Only the first DNS server is checked against the trusted list.
		if (!helper.safeConfig.trustedDnsServers.contains(ip1)) {

			ALog.d("TB_TestSafetyHelper", 2, "startTestDns 2:");
			int netmask = dhcpInfo.netmask;

			// A random host name that must not resolve to the same address as a real domain.
			String crewWww = "www.";
			String randomStr = System.currentTimeMillis() + "dsffdss";
			String verifyStr = HashUtils.md5(randomStr);
			String networkAddress = crewWww + TextUtils.substring(verifyStr, 0, 6) + "."
					+ TextUtils.substring(verifyStr, 7, 10);

			// This is an empty string when the name fails to resolve; if a test domain also fails
			// to resolve, the two empty strings match and the test fails.
			String wordAddress = HashUtils.resolveHost(networkAddress);
			ALog.d("TB_TestSafetyHelper", 2, "startTestDns 3:");
			List<String> ipAddrList = new ArrayList<String>();
			Map<String, List<String>> ipAddr = new HashMap<String, List<String>>();
			boolean result = true;
			for (String domainName : helper.safeConfig.testDomains) {

				List<String> tempList = ipAddr.get(domainName);
				if (tempList == null) {
					tempList = new ArrayList<String>();
				}
				String hostAddr = HashUtils.resolveHost(domainName);

				if (hostAddr.equalsIgnoreCase(wordAddress)) {
					result = false;
					listener.stopDnsTest(result);
					return;
				} else if (ipAddrList.contains(hostAddr)) {
					result = false;
					listener.stopDnsTest(result);
					return;
				} else {
					result = true;
					ipAddrList.add(hostAddr);
					if (!tempList.contains(hostAddr)) {
						tempList.add(hostAddr);
					}
					ipAddr.put(domainName, tempList);

				}
			}

			listener.stopDnsTest(result);

		} else {
			listener.stopDnsTest(true);
		}
	}

}
