/*
 * Turns safety-test events into a running score and Messages for the panel's handler. The score
 * lives in the one-element array from startSafetyCheck and starts at 100. A failed encryption
 * check takes 20 off and a failed ARP or DNS check 40 each, so all three failing leave 0. Each
 * start and stop posts what 11, with arg1 naming the step (2 encryption, 3 ARP, 4 DNS) and arg2
 * the current score; the stop events also put the pass flag in obj.
 */
package mobi.zennora.abc.ui.dialog;

import android.os.Message;

import mobi.zennora.abc.bll.helper.safety.SecurityTestListener;
import mobi.zennora.abc.ui.model.RatioHolder;
import mobi.zennora.abc.ui.result.summary.SecurityThreat;

class SafetyCheckCallback implements SecurityTestListener{

    final DeskFloatDialogMgr owner;
    final int[] results;
    final int checkType ;

    SafetyCheckCallback(DeskFloatDialogMgr owner, final int[] results){
        this.owner=owner;
        this.results=results;
        this.checkType =2;
    }

    @Override
    public void reportResults(boolean arg0, boolean arg1,boolean arg2) {

        // The final score is saved under the connected BSSID before the what-4 message, so
        // updateSafeWarn reads this run's result; the boolean arguments are not used.
        RatioHolder ratio = new RatioHolder();
        ratio.setRatio(results[0]);
        owner.safetyChecker.saveTestResult(owner.accessPoint.getBssid(), ratio);

        Message message = new Message();
        message.what=4;
        message.arg1 =3;
        message.arg2=results[0];
        owner.handler.sendMessage(message);

    }

    @Override
    public void startSecurityTest () {
        Message msg = new Message();
        msg.what=11;
        msg.arg1=2;
        msg.arg2 = results[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void stopSecurityTest(boolean flag) {

        if(!flag){
            results[0]= results[0]-20;
            // Each failure also adds its threat to the manager's list for this check.
            owner.checkResults.add(SecurityThreat.NO_ENCRYPTION);
        }

        Message msg = new Message();
        msg.what=11;
        msg.arg1=2;
        msg.obj=flag;
        msg.arg2=results[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void startArpTest () {

        Message msg = new Message();
        msg.what=11;
        msg.arg1=3;
        msg.arg2 = results[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void stopArpTest(boolean flag){

        if(!flag){
            results[0]= results[0]-40;
            owner.checkResults.add(SecurityThreat.ARP_INTRUSION);
        }

        Message msg = new Message();
        msg.what=11;
        msg.arg1=3;
        msg.obj = flag;
        msg.arg2=results[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public void startDnsTest () {
        Message msg = new Message();
        msg.what=11;
        msg.arg1=4;
        msg.arg2 = results[0];
        owner.handler.sendMessage(msg);
    }

    @Override
    public  void stopDnsTest(boolean flag){

        if(!flag){
            results[0]= results[0]-40;
            owner.checkResults.add(SecurityThreat.DNS_HIJACK);
        }

        Message msg = new Message();
        msg.what=11;
        msg.arg1=4;
        msg.obj =flag;
        msg.arg2=results[0];
        owner.handler.sendMessage(msg);

    }
}
