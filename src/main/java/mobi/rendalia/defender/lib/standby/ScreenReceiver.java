/*
 * Maps the three screen broadcasts to the matching ScreenStateListener callback and calls it on
 * every listener held by the monitor.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenReceiver extends BroadcastReceiver {
    final ScreenMonitor monitor;
    ScreenReceiver(ScreenMonitor monitor) {
       this.monitor = monitor;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action matches no branch and is ignored.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            for(ScreenStateListener listener : monitor.listeners) {
                listener.onScreenOn();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            for(ScreenStateListener listener : monitor.listeners) {
                listener.onScreenOff();
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)){
            for(ScreenStateListener listener : monitor.listeners) {
                listener.onUserPresent();
            }
        }
    }
}
