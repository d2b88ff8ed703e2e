/*
 * Callbacks for the stages in the order security, ARP, DNS. Each stop passes true when that stage
 * passed, and reportResults delivers all three.
 */
package mobi.zennora.abc.bll.helper.safety;

public interface SecurityTestListener {
	public abstract void startSecurityTest();

	public abstract void stopSecurityTest(boolean result);

	public abstract void reportResults(boolean securityResult, boolean arpResult, boolean dnsResult);

	public abstract void startArpTest();

	public abstract void stopArpTest(boolean result);

	public abstract void startDnsTest();

	public abstract void stopDnsTest(boolean result);
}
