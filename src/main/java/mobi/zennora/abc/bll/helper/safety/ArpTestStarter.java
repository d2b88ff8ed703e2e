/*
 * Announces the ARP stage to the listener, then starts a background scan that keeps every entry,
 * judged by GatewayArpListener.
 */
package mobi.zennora.abc.bll.helper.safety;

public class ArpTestStarter {
	final SafetyTestHelper helper;
	final SecurityTestListener listener;

	public ArpTestStarter(SafetyTestHelper helper, SecurityTestListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	public void startScan() {
		listener.startArpTest();
		helper.scanArp(false, new GatewayArpListener(this));
	}
}
