package mobi.zennora.abc.ui.activity;

import mobi.zennora.abc.map.offline.MapDataIntentService;
import org.dragonboy.AppContext;
import org.dragonboy.util.NetworkUtils2;

// Starts the offline map data check when the network is available.
class MapDataLoadRunnable implements Runnable {

	final MainActivity activity;
	MapDataLoadRunnable(MainActivity instance) {
		this.activity = instance;
	}

	@Override
	public void run() {
		// When offline nothing is started, and this runnable does not retry.
		boolean networkOnline = NetworkUtils2.isNetworkAvailable(activity);
		if(networkOnline) {
			MapDataIntentService.checkForegroundVersion(AppContext.get());
		}
	}
}
