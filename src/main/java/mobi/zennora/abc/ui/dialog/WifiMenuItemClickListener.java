/*
 * Handles taps on WifiMenuDialog rows by switching on the tapped item's id, not its position. Each
 * action works on the dialog's wifiInfo through the app's WifiHotManager, an EventBus post, a new
 * dialog or an activity launch, and most cases send an analytics event. Whatever the id, the scan
 * is cancelled and the menu closed at the end.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import de.greenrobot.event.EventBus;
import mobi.zennora.app.MyApp;
import mobi.zennora.abc.a.AccessPointHolder;
import mobi.zennora.abc.a.AdBeanHolder;
import mobi.zennora.abc.ui.activity.ComplainShareActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.WifiConsts.WifiType;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import org.dragonboy.util.ToastUtils;

public class WifiMenuItemClickListener implements OnItemClickListener {
	public WifiMenuItemClickListener(WifiMenuDialog dialog, Context ctx) {
		this.dialog = dialog;
		this.context = ctx;
	}

	final WifiMenuDialog dialog;
	private Context context;

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		String ssid = dialog.wifiInfo.getSsid();
		int netWorkId = dialog.wifiInfo.getNetworkId();
		WifiMenuItem item = dialog.menuItems.get(position);

		WifiHotManager wifiManager = ((MyApp) context.getApplicationContext())
				.getWifiMonitor();
		// Only the enter-password case uses this; it posts nothing when already connected to this
		// SSID.
		boolean isConnecting = wifiManager.isConnectedTo(ssid);

		switch (item.id) {
		case 0: // connect
			// Both branches make the same connect-and-save call, and a false result shows a
			// failure toast.
			if (WifiType.DOWNLOAD_PASSWORD == dialog.wifiInfo.getWifiType()) {
				if (!wifiManager.connectAndSave(dialog.wifiInfo.toAccessPoint(),false))
					ToastUtils.showToast(dialog.context,
							R.string.wifi_connect_failed);
			} else {
				if (!wifiManager.connectAndSave(dialog.wifiInfo.toAccessPoint(),false)) {
					ToastUtils.showToast(dialog.context,
							R.string.wifi_connect_failed);
				}
			}

			ToolBoxAnalytics.sendUiEvent("WifiMenuConnect",null,null);

			break;

		case 1: // web login
			WifiMenuDialog.openWebLogin(dialog.getContext());

			ToolBoxAnalytics.sendUiEvent("WifiMenuWebLogin",null,null);
			break;

		case 2: // enter password and connect
			if (!isConnecting) {
				// Wraps the access point in an AdBeanHolder for an EventBus subscriber; case 3
				// posts the same event without the connection check.
				AdBeanHolder ab1 = new AdBeanHolder();
				ab1.adBean = dialog.wifiInfo;
				EventBus.getDefault().post(ab1);
			}

			ToolBoxAnalytics.sendUiEvent("WifiMenuEnterPwdConnect",null,null);
			break;

		case 3: // modify password
			AdBeanHolder ab = new AdBeanHolder();
			ab.adBean = dialog.wifiInfo;
			EventBus.getDefault().post(ab);

			ToolBoxAnalytics.sendUiEvent("WifiMenuModifyPwd",null,null);

			break;
		case 4: // forget
			// Forget works by SSID, while disconnect below removes by the network id read from
			// wifiInfo.
			wifiManager.forgetNetwork(ssid);
			
			ToolBoxAnalytics.sendUiEvent("WifiMenuForget",null,null);

			break;
		case 5: // disconnect
			wifiManager.removeNetwork(netWorkId);
			
			ToolBoxAnalytics.sendUiEvent("WifiMenuDisconnect",null,null);

			break;

		case 6: // add to blacklist
			// This local shadows the dialog field, so this.dialog is needed to reach the menu's
			// own access point.
			ShareDialog dialog = new ShareDialog(context, this.dialog.wifiInfo);
			dialog.show();
			
			ToolBoxAnalytics.sendUiEvent("WifiMenuAddToBlack",null,null);

			break;
		case 7: // share
			ToolBoxAnalytics.sendUiEvent("UserSharedClick", "longclick",null);
			AccessPointHolder accesspointHolder = new AccessPointHolder();
			accesspointHolder.accessPoint = this.dialog.wifiInfo
					.toAccessPoint();
			EventBus.getDefault().post(accesspointHolder);
			break;

		case 8: // complain
			ToolBoxAnalytics.sendUiEvent("ClickComplainShare", null, null);

			// Passes the SSID, BSSID and password to the complaint screen as extras under the
			// complain_ keys.
			Intent in = new Intent(this.dialog.context,
					ComplainShareActivity.class);

			in.putExtra("complain_ssid", ssid);
			in.putExtra("complain_bssid", this.dialog.wifiInfo.getBssid());
			in.putExtra("complain_psw", this.dialog.wifiInfo.getPassword());
			this.dialog.context.startActivity(in);
			break;

		default:
			break;
		}
		// Runs after every case, unknown ids included, so each tap ends with the scan cancelled
		// and the menu closed.
		wifiManager.cancelScan();
		this.dialog.cancel();
	}
}
