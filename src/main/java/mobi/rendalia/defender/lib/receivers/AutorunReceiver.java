package mobi.rendalia.defender.lib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import mobi.rendalia.defender.lib.BackgroundService;
import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.util.Logger;

/**
 * Registers itself for "auto_run" when constructed. Settings are read through that constructor
 * context, and unregister() must use the same context.
 */
public class AutorunReceiver extends BroadcastReceiver {
	
	private Context context;

	@Override
	public void onReceive(Context receiverContext, Intent intent) {
		if (intent.getAction().equals("auto_run")) {
			boolean serverOpen = DefenderSettings.isPowerLimitSwitchOn(context);
			boolean plessOpen = DefenderSettings.isPowerLimitLessThanSwitchOn(context);
			Logger.info("AUTORUN_ACTION_BROADCAST");
			// Starts the background service only if it isn't already running and at least one
			// power limit switch is on.
			if (!BackgroundService.isRunning()) {
				if (serverOpen || plessOpen) {
					BackgroundService.startBackground(receiverContext);
				}
			}
		}
	}
	
	public AutorunReceiver(Context context) {
		this.context = context;
		registerAutoRun(context, this);
	}
	
	 private void registerAutoRun(Context context, AutorunReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("auto_run");
        context.registerReceiver(receiver, filter);
    }

    public void unregister() {
    	context.unregisterReceiver(this);
    }
}
