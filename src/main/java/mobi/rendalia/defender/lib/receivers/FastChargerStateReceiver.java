package mobi.rendalia.defender.lib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.util.Logger;

public class FastChargerStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A null or empty action is ignored. Only the two named actions change the battery booster
		// state, and any other action is only logged.
		if (!TextUtils.isEmpty(action)) {
			Logger.debug("onReceive(): action=" + action);
			if ("dismiss_batterybooster_action".equals(action)) {
				DefenderSettings.setBatteryBoosterState(context, false);
			} else if ("show_batterybooster_action".equals(action)) {
				DefenderSettings.setBatteryBoosterState(context, true);
			}
		}
	}
}
