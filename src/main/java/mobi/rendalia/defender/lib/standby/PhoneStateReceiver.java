/*
 * Receives the telephony broadcasts registered by CallStateMonitor. On a phone-state change it
 * reads the current call state from the system TelephonyManager rather than from the intent. Only
 * the ringing state notifies the monitor's listeners, each through onIncomingCall.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import mobi.rendalia.defender.lib.util.Logger;

public class PhoneStateReceiver extends BroadcastReceiver {
    final CallStateMonitor monitor;
    public PhoneStateReceiver(CallStateMonitor monitor) {
       this.monitor = monitor;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.info("onReceive");
        // A broadcast without an action is ignored before any comparison is made.
        if (action == null) {
            return;
        }

        if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            Logger.info("PHONE_STATE");
            TelephonyManager telephonyManager =
                    (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Idle and off-hook states fall to the default branch and do nothing. A ringing state
            // calls every listener each time such a broadcast arrives.
            switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                Logger.info("CALL_STATE_RINGING");
                for(IncomingCallListener listener : monitor.listeners) {
                    listener.onIncomingCall();
                }
                break;
            default:
                break;
            }

        }
    }
}
