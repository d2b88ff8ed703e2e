/*
 * Dispatches the ongoing notification's broadcast actions by action string: one opens search with
 * an empty query, one switches Wi-Fi through the app's shared WifiHotManager and turns the hotspot
 * off first when it is on, and one starts or stops the hotspot with its stored configuration.
 * After either toggle, clearEventTag reports the intent's EventTag extra to analytics once and
 * blanks it. Intents that are null, have no action or carry an unknown action do nothing.
 */
package mobi.zennora.abc.bll.helper.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.text.TextUtils;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.search.SearchLauncher;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;

/**
 * Handles the actions fired from the notification: search, Wi-Fi toggle and hotspot toggle.
 */
public class NotificationReceiver extends BroadcastReceiver {
	private final String logTag = "TB_NotificationReceiver";
	/**
	 * Holds the same string as the search action matched in onReceive.
	 */
	public final String searchAction = "mobi.zennora.abc.notification_yhsearch";

	public NotificationReceiver() {
		super();
	}

	private void logExtras(Intent intent) {
    	if (intent != null) {
    		Bundle extras = intent.getExtras();
    		if (extras != null) {
    			// The looked-up value is discarded; reading a key makes the Bundle unpack its
    			// parcelled contents so the log line below lists the extras.
    			extras.getString("nothing");
    		}
    		
    		ALog.d(logTag, 2, "intent = " + intent + ", extras = " + extras);
    	}
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			ALog.d(logTag, 4, "intent:" + intent.getAction());
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action)) {
				logExtras(intent);
				if (action.equals("mobi.zennora.abc.notification_yhsearch")) {
					SearchLauncher.startSearch(context, "");
				} else if (action.equals("mobi.zennora.abc.ACTION_NATIFICATION_WIFITOGGLE")) {
					// Requires the application object to be a MyApp; any other application class
					// throws ClassCastException here.
					MyApp mMyApp = (MyApp) context.getApplicationContext();
					WifiHotManager wifiMonitor = mMyApp.getWifiMonitor();
                    WifiApAdmin mWifiApAdmin = WifiApAdmin.getInstance(context);
					if (wifiMonitor.isWifiEnabled()) {
						wifiMonitor.setApEnabled(false);
					} else {
                        // With Wi-Fi off, a running hotspot is stopped before setApEnabled(true)
                        // is called; otherwise that call is made directly.
                        if (mWifiApAdmin.isWifiApEnabled()) {
                            mWifiApAdmin.stopAp();
                            wifiMonitor.setApEnabled(true);
                        } else {
                            wifiMonitor.setApEnabled(true);
                        }
					}
					
					clearEventTag(intent);
				} else if (action.equals("mobi.zennora.abc.ACTION_NOTIFICATION_TOGGLE_HOT")) {
                    WifiApAdmin mWifiApAdmin = WifiApAdmin.getInstance(context);
                    if (mWifiApAdmin.isWifiApEnabled()) {
                        mWifiApAdmin.stopAp();
                    } else {
                        WifiConfiguration wifiConfig = mWifiApAdmin.getApConfiguration();
                        // A missing stored configuration leaves the hotspot off and logs nothing.
                        if (wifiConfig != null) {
                            String SSID = WifiUtils.unquote(wifiConfig.SSID);
                            String psw = WifiUtils.unquote(wifiConfig.preSharedKey);
                            int authType = WifiUtils.getSecurityMode(wifiConfig);
                            ALog.d(logTag, 4, "SSID:" + SSID + authType);
                            mWifiApAdmin.startAp(authType, SSID, psw);
                        }

                    }
                    clearEventTag(intent);
                }
			}
		}
	}

	/**
	 * Only an event tag that is present and non-empty is sent; blanking it on this Intent object
	 * means a second call with the same object sends nothing.
	 */
	private void clearEventTag(Intent intent) {
		String eventTag = intent.getStringExtra("EventTag");
		if (!TextUtils.isEmpty(eventTag)) {
			intent.putExtra("EventTag", "");
			ToolBoxAnalytics.sendUiEvent("ClickOngoingNotification", eventTag, null);
		}
	}
}
