package mobi.rendalia.defender.lib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.net.ConnectivityManagerCompat;

import mobi.rendalia.defender.lib.DefenderIntentService;

/**
 * 监听网络连接状态变化，连接时启动 DefenderIntentService
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			// Only a non-null network that is connected or still connecting starts the service. A
			// missing connectivity service or a null network does nothing.
			NetworkInfo networkInfo = ConnectivityManagerCompat.getNetworkInfoFromBroadcast(cm, intent);
			if (networkInfo != null) {
				if (networkInfo.isConnectedOrConnecting()) {
					DefenderIntentService.start(context);
				}
			}
		}
	}
}
