/*
 * Reads the kernel ARP table, probes each listed host, and hands the collected entries to the
 * listener on this same thread, which is the scan thread that SafetyTestHelper starts.
 */
package mobi.zennora.abc.bll.helper.safety;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;

import org.dragonboy.alog.ALog;

class ArpScanTask implements Runnable {
	final SafetyTestHelper helper;
	final int timeoutMs;
	final boolean reachableOnly;
	final ArpScanListener callback;

	ArpScanTask(SafetyTestHelper helper, int timeoutMs, boolean reachableOnly, ArpScanListener callback) {
		this.helper = helper;
		this.timeoutMs = timeoutMs;
		this.reachableOnly = reachableOnly;
		this.callback = callback;
	}

	@Override
	public void run() {
		ArrayList<ArpEntry> arpList = new ArrayList<ArpEntry>();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(System.getProperty("arp.table", "/proc/net/arp")));
			String line;
			while ((line = br.readLine()) != null) {
				String[] tokens = line.split(" +");
				if (tokens != null && tokens.length >= 4) {
					String ip = tokens[0];
					String mac = tokens[3];

					// Rows whose fourth column is not six colon-separated pairs are skipped, such
					// as the header row.
					if (mac.matches("..:..:..:..:..:..")) {
						// This probe blocks for up to timeoutMs per row, so with 3000 ms and four
						// rows a scan can take twelve seconds.
						boolean isReachable = InetAddress.getByName(ip).isReachable(timeoutMs);
						if (!reachableOnly || isReachable) {
							arpList.add(new ArpEntry(tokens[0], tokens[3], tokens[5], isReachable));
						}
					}
				}
			}
		} catch (Exception e) {
			ALog.d("TB_TestSafetyHelper", 2, e.toString());
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				ALog.d("TB_TestSafetyHelper", 2, e.getMessage());
			}
		}
		// Runs after the catch too, so after an exception the listener gets the entries gathered
		// so far, possibly none.
		this.callback.onArpResult(arpList);
	}
}
