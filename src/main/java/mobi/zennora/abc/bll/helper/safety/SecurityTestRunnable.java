/*
 * Thread body that runs the security stage; the ARP and DNS stages follow from the listener's
 * callbacks.
 */
package mobi.zennora.abc.bll.helper.safety;

public class SecurityTestRunnable implements Runnable {
	final SafetyTestHelper helper;

	private final SecurityTestListener listener;

	public SecurityTestRunnable(SafetyTestHelper helper, SecurityTestListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void run() {
		new SecurityTestTask(helper, listener).runSecurityTest();
	}
}
