/*
 * Registers a receiver for the system minute-tick broadcast on construction and keeps the listener
 * list that receiver reads. The tick broadcast is delivered only to receivers registered at
 * runtime. Calling unregister detaches the receiver and clears the listener list.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听时间更新广播
 */
public class TimeTickMonitor {
    private TimeTickReceiver receiver = new TimeTickReceiver(this);
    List<TimeTickListener> listeners = new ArrayList<TimeTickListener>();
    private Context context;

    public TimeTickMonitor(Context ctx) {
        this.context = ctx;
        register(ctx);
    }

    public void addListener(TimeTickListener listener) {
        listeners.add(listener);
    }

    public void register(Context ctx) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
      ctx.registerReceiver(receiver, filter);
    }

    public void unregister() {
        // Unregisters through the constructor's context, so register should be called with that
        // same context.
        context.unregisterReceiver(receiver);
        listeners.clear();
    }
}
