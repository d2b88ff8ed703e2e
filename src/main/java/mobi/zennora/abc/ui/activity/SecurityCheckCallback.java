/*
 * Turns each step of the Wi-Fi security test into handler messages for WifiTestingActivity and
 * keeps a running score in scores[0]. That array is shared with the caller, so deductions made
 * here are visible there. A failed check subtracts its weight and records a threat. Each start and
 * stop posts what=11, with arg1 as the list row and arg2 as the score. reportResults posts what=4
 * with the final score.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Message;

import mobi.zennora.abc.bll.helper.safety.SecurityTestListener;
import mobi.zennora.abc.ui.model.RatioHolder;
import mobi.zennora.abc.ui.result.summary.SecurityThreat;

class SecurityCheckCallback implements SecurityTestListener {
    final int[] scores;
    final WifiTestingActivity activity;
    final int level;

    SecurityCheckCallback(WifiTestingActivity wifiTestingActivity, int[] iArr) {
        this.activity = wifiTestingActivity;
        this.scores = iArr;
        this.level = 2;
    }

    @Override
    public void reportResults(boolean z, boolean z2, boolean z3) {
        // The final score is saved under the network's SSID before the handler is told, and the
        // handler then advances the test or shows results.
        RatioHolder ratioHolder = new RatioHolder();
        ratioHolder.setRatio(scores[0]);
        activity.safetyChecker.saveTestResult(activity.accessPoint.getSsid(), ratioHolder);
        Message m = new Message();
        m.what = 4;
        m.arg1 = 3;
        m.arg2 = scores[0];
        activity.handler.sendMessage(m);
    }

    @Override
    public void startSecurityTest() {
        Message m = new Message();
        m.what = 11;
        m.arg1 = 2;
        m.arg2 = scores[0];
        activity.handler.sendMessage(m);
    }

    @Override
    public void stopSecurityTest(boolean z) {
        if (!z){
			// Example: from 100, failing the encryption and ARP checks leaves 40, which the
			// handler shows with the warning icon (below 60).
			scores[0] -= 20;
			activity.resultItems.add(SecurityThreat.NO_ENCRYPTION);
		}
		Message m = new Message();
        m.what = 11;
        m.arg1 = 2;
        // obj carries the pass flag as a boxed Boolean. Start messages leave it null, so the
        // handler's default of passed applies.
        m.obj = z;
        m.arg2 = scores[0];
        activity.handler.sendMessage(m);
    }

    @Override
    public void startArpTest() {
        Message m = new Message();
        m.what = 11;
        m.arg1 = 3;
        m.arg2 = scores[0];
        activity.handler.sendMessage(m);
    }

    @Override
    public void stopArpTest(boolean z) {
        if (!z){
			scores[0] -= 40;
			activity.resultItems.add(SecurityThreat.ARP_INTRUSION);
		}
		Message m = new Message();
        m.what = 11;
        m.arg1 = 3;
        m.obj = z;
        m.arg2 = scores[0];
        activity.handler.sendMessage(m);
    }

    @Override
    public void startDnsTest() {
        Message m = new Message();
        m.what = 11;
        m.arg1 = 4;
        m.arg2 = scores[0];
        activity.handler.sendMessage(m);
    }

    @Override
    public void stopDnsTest(boolean z) {
        if (!z){
			scores[0] -= 40;
			activity.resultItems.add(SecurityThreat.DNS_HIJACK);
		}
        Message m = new Message();
        m.what = 11;
        m.arg1 = 4;
        m.obj = z;
        m.arg2 = scores[0];
        activity.handler.sendMessage(m);
    }
}
