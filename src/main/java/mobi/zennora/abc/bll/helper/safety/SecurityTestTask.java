/*
 * Judges whether the connected network uses any security and reports the outcome through the
 * listener.
 */
package mobi.zennora.abc.bll.helper.safety;

public class SecurityTestTask {
	final SafetyTestHelper helper;

	private final SecurityTestListener listener;

	public SecurityTestTask(SafetyTestHelper helper, SecurityTestListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	public void runSecurityTest() {
		listener.startSecurityTest();
		int securityType = helper.getCurrentSecurityType();
		// Type 0 reports false; any other type reports true.
		if (securityType == 0) {
			listener.stopSecurityTest(!true);
		} else {
			listener.stopSecurityTest(!false);
		}

	}

}
