/*
 * Owns a receiver for the battery broadcast and the list of listeners that receiver calls. The
 * constructor registers the receiver at once, and unregister detaches it and empties the list.
 * BatteryReceiver reads the listener list directly, so listeners added here are the ones it
 * notifies.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/** 监听电池电量 */
public class BatteryMonitor {
    /**
     * The receiver is created with this monitor so it can walk the listener list on each delivery.
     */
    private BatteryReceiver receiver = new BatteryReceiver(this);
    List<BatteryListener> listeners = new ArrayList<BatteryListener>();
    private Context context;
    
    public BatteryMonitor(Context ctx) {
        this.context = ctx;
        register(ctx);
    }
    
    public void addListener(BatteryListener listener) {
        listeners.add(listener);
    }
    
    public void register(Context ctx) {
      // The battery-changed broadcast is sticky, so registering also delivers the last known
      // battery state to the receiver.
      IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
      ctx.registerReceiver(receiver, filter);
    }

    public void unregister() {
        // Unregisters through the constructor's context, so register should be called with that
        // same context.
        context.unregisterReceiver(receiver);
        listeners.clear();
    } 
}
