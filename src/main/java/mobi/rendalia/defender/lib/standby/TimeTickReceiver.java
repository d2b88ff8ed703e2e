/*
 * Broadcast receiver that passes each system time-tick broadcast to every listener registered on
 * its TimeTickMonitor.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.rendalia.defender.lib.util.Logger;

class TimeTickReceiver extends BroadcastReceiver {

    final TimeTickMonitor monitor;

    TimeTickReceiver(TimeTickMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; the system sends ACTION_TIME_TICK once per minute.
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            Logger.info("收到时间变化广播 ");
            for (TimeTickListener listener : monitor.listeners) {
                listener.onTimeTick();
            }
        }
    }
}
