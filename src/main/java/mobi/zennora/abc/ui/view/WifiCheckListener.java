/*
 * Relays each stage of a Wi-Fi security check to the owning view's handler as a message and lowers
 * a shared score when a check fails. The score lives in counter[0], which the creator also holds,
 * so every deduction shows up in later messages and in reportResults. reportResults then stores
 * the final score in owner.safetyScore. Each check posts what 11 when it starts and stops, with
 * the same arg1 for both, arg2 carrying the current score.
 */
package mobi.zennora.abc.ui.view;

import android.os.Message;

import mobi.zennora.abc.bll.helper.safety.SecurityTestListener;
import mobi.zennora.abc.ui.result.summary.SecurityThreat;

class WifiCheckListener implements SecurityTestListener {
    /**
     * Only index 0 is used, and because the array is shared by reference, a deduction made here
     * also changes the creator's copy.
     */
    final int[] counter;
    final int phase;
	final FloatingBallView owner;

    WifiCheckListener(FloatingBallView owner, int[] counter) {
		this.owner = owner;
        this.counter = counter;
        this.phase = 2;
    }

    @Override
    public void reportResults(boolean enc, boolean arpattack, boolean dnsattack) {
        // The three flags are not read, because the stop callbacks have already applied their
        // deductions to the score.
        owner.safetyScore = counter[0];
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = 3;
        msg.arg2 = counter[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void startSecurityTest() {
        Message msg = new Message();
        msg.what = 11;
        msg.arg1 = 2;
        msg.arg2 = counter[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void stopSecurityTest(final boolean enc) {
        if (!enc){
            // A missing encryption costs 20 points and an ARP or DNS failure costs 40 each, so if
            // all three fail the score drops by 100.
            counter[0] = counter[0] - 20;
            owner.resultItems.add(SecurityThreat.NO_ENCRYPTION);
        }
        Message msg = new Message();
        msg.what = 11;
        msg.arg1 = 2;
        // The pass flag travels in obj so the receiver can show the outcome alongside the updated
        // score.
        msg.obj = enc;
        msg.arg2 = counter[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void startArpTest() {
        Message msg = new Message();
        msg.what = 11;
        msg.arg1 = 3;
        msg.arg2 = counter[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void stopArpTest(final boolean arp) {
        if (!arp){
            counter[0] = counter[0] - 40;
            owner.resultItems.add(SecurityThreat.ARP_INTRUSION);
        }
        Message msg = new Message();
        msg.what = 11;
        msg.arg1 = 3;
        msg.obj = arp;
        msg.arg2 = counter[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void startDnsTest() {
        Message msg = new Message();
        msg.what = 11;
        msg.arg1 = 4;
        msg.arg2 = counter[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void stopDnsTest(final boolean dns) {
        if (!dns){
            counter[0] = counter[0] - 40;
            owner.resultItems.add(SecurityThreat.DNS_HIJACK);
        }
        Message msg = new Message();
        msg.what = 11;
        msg.arg1 = 4;
        msg.obj = dns;
        msg.arg2 = counter[0];
        owner.handler.sendMessage(msg);
    }
}
