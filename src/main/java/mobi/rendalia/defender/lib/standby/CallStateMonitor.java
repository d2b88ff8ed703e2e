/*
 * Registers one receiver for outgoing-call and phone-state broadcasts and keeps the listeners that
 * PhoneStateReceiver notifies when the phone rings. Registration happens in the constructor.
 * unregister detaches the receiver and empties the list.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 拨打电话和来电时监听信息
 */
public class CallStateMonitor {
    private PhoneStateReceiver receiver;
    List<IncomingCallListener> listeners = new ArrayList<IncomingCallListener>();
    private Context context;

    public CallStateMonitor(Context ctx) {
        this.context = ctx;
        this.receiver = new PhoneStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // The outgoing-call action reaches the receiver, but PhoneStateReceiver acts only on the
        // phone-state action, so outgoing calls notify no one.
        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        context.registerReceiver(receiver, intentFilter);
    }

    public void addListener(IncomingCallListener listener) {
        listeners.add(listener);
    }

    public void unregister() {
        // The listener list is cleared along with unregistering, so the monitor cannot be reused
        // afterwards.
        context.unregisterReceiver(receiver);
        listeners.clear();
    }
}
