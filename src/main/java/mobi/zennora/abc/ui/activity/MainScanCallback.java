/*
 * Claims a reward for the choice picked in a reward dialog, tagged with the stored Wi-Fi entry's
 * timestamp and BSSID.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.ui.dialog.RewardDialogCallback;
import mobi.zennora.toolboxlibrary.dal.store.WifiInfoEntity;

class MainScanCallback implements RewardDialogCallback {

	final MainActivity activity;
	final WifiInfoEntity store;
	MainScanCallback(MainActivity instance, WifiInfoEntity entity) {
		this.activity=instance;
		this.store=entity;
	}
	@Override
	public void onCancel() {

	}

	@Override
	public void onRewardSelected(int choice) {
		CoinAndShareHelper coinHelper = new CoinAndShareHelper(activity);
		// Without a stored entry the claim still goes through, with timestamp 0 and an empty
		// BSSID.
		if(store==null){
			coinHelper.claimReward(activity, 0L, "",choice);
		}else{
			coinHelper.claimReward(activity,  store.getTimestamp(), store.getBssid(),choice);
		}

	}
}
