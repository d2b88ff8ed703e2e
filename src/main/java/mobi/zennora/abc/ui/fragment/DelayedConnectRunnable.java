/*
 * Deferred task that WifiMainFragment posts after a verified connection: it reads the connected
 * access point again, reports the connect only when its password was downloaded, then loads shared
 * Wi-Fi for it.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.wifilibrary.bean.AccessPoint;

class DelayedConnectRunnable implements Runnable{
	final WifiMainFragment owner;
	final WifiMainFragment fragment;
	

	DelayedConnectRunnable(WifiMainFragment owner, WifiMainFragment fragment){
		this.owner = owner;
		this.fragment = fragment;
	}
	
	@Override
	public void run(){
		AccessPoint apItem = owner.wifiManager.getConnectedAccessPoint();
		if(apItem.isDownloadPassword()){
			owner.connectHelper.reportConnect(owner.getActivity(), apItem);
		}
		
		owner.connectHelper.loadSharedWifi(owner.getActivity(), fragment, apItem, null);
	}
}
