/*
 * Takes the password typed into a share dialog, sets it on the chosen access point and asks the
 * activity's wifi manager to connect, with a toast when connect returns false.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.abc.ui.dialog.ShareDialogCallback;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.dragonboy.util.ToastUtils;

class MainConnectCallback implements ShareDialogCallback {
	final MainActivity activity;

	final AccessPoint accessPoint;

	MainConnectCallback(MainActivity instance, AccessPoint point) {
		this.activity=instance;
		this.accessPoint=point;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onShare(String password) {
		// With a null access point the password is dropped and no connect is tried.
		if (accessPoint != null) {
			accessPoint.setPassword(password);
			if(!activity.wifiManager.connect(accessPoint)){
				String connectFailure= activity.getResources().getString(R.string.wifi_connect_failed);
				ToastUtils.show(activity, connectFailure);
			}
		}
	}
}
