/*
 * Wraps the caller's listener so the stages run as a chain: each stop method forwards its result,
 * records it and starts the next stage, and the DNS stop reports all three results. Each stage is
 * padded to at least minDuration, 1000 ms, by sleeping on the thread that reports it.
 */
package mobi.zennora.abc.bll.helper.safety;

import org.dragonboy.alog.ALog;

class TimedTestListener implements SecurityTestListener {
	/**
	 * Results start false, so an early report shows unfinished stages as failed.
	 */
	boolean securityResult;
	boolean arpResult;
	boolean dnsResult;
	long securityStartTime;
	long arpStartTime;
	long dnsStartTime;
	long minDuration;
	final SafetyTestHelper helper;
	final SecurityTestListener delegate;

	TimedTestListener(SafetyTestHelper helper, SecurityTestListener delegate) {
		this.helper = helper;
		this.delegate = delegate;
		securityResult = false;
		arpResult = false;
		dnsResult = false;
		securityStartTime = 0L;
		arpStartTime = 0L;
		dnsStartTime = 0L;
		minDuration = 1000L;
	}

	@Override
	public void reportResults(boolean token, boolean arp, boolean dns) {
		delegate.reportResults(token, arp, dns);
	}

	@Override
	public void startSecurityTest() {
		// Thread.interrupted clears the flag. On interrupt the results so far are reported and the
		// delegate's start is skipped, but the calling task still goes on to call
		// stopSecurityTest.
		if (Thread.interrupted()) {
			reportResults(securityResult, arpResult, dnsResult);
		} else {
			ALog.i("TB_TestSafetyHelper", 2, "onStartTestSecurity");
			delegate.startSecurityTest();
			securityStartTime = System.currentTimeMillis();
		}
	}

	@Override
	public void stopSecurityTest(boolean result) {
		ALog.i("TB_TestSafetyHelper", 2, "onStopTestSecurity " + result);
		// A stage that took 300 ms sleeps 700 ms here; if the start was skipped, the start time is
		// still 0 and there is no sleep.
		long elapsed = System.currentTimeMillis() - securityStartTime;
		if (elapsed < minDuration) {
			try {
				Thread.sleep(minDuration - elapsed);
			} catch (InterruptedException e) {
				// An interrupted sleep ends the wait early and clears the flag, and the result is
				// still forwarded.
				e.printStackTrace();
			}
		}
		// stopSecurity.
		delegate.stopSecurityTest(result);
		securityResult = result;
		// arp
		new ArpTestStarter(helper, this).startScan();
	}

	@Override
	public void startArpTest() {
		if (Thread.interrupted()) {
			reportResults(securityResult, arpResult, dnsResult);
		} else {
			ALog.i("TB_TestSafetyHelper", 2, "onStartTestArp");
			delegate.startArpTest();
			arpStartTime = System.currentTimeMillis();
		}
	}

	@Override
	public void stopArpTest(boolean result) {

		ALog.i("TB_TestSafetyHelper", 2, "onStopTestArp " + result);
		// wait for remain time.
		long elapsed = System.currentTimeMillis() - arpStartTime;
		if (elapsed < minDuration) {
			try {
				Thread.sleep(minDuration - elapsed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// stopArp.
		delegate.stopArpTest(result);
		arpResult = result;
		// startdns.
		new DnsTestTask(helper, this).runDnsTest();
	}

	@Override
	public void startDnsTest() {
		if (Thread.interrupted()) {
			reportResults(securityResult, arpResult, dnsResult);
		} else {
			ALog.i("TB_TestSafetyHelper", 2, "onStartTestDns");
			delegate.startDnsTest();
			dnsStartTime = System.currentTimeMillis();
		}
	}

	@Override
	public void stopDnsTest(boolean result) {
		ALog.i("TB_TestSafetyHelper", 2, "onStopTestDns " + result);
		long elapsed = System.currentTimeMillis() - dnsStartTime;
		if (elapsed < minDuration) {
			try {
				Thread.sleep(minDuration - elapsed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		delegate.stopDnsTest(result);
		dnsResult = result;
		delegate.reportResults(securityResult, arpResult, dnsResult);
	}

}
