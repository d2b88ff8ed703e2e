/*
 * Dialog button listener that opens the system Wi-Fi settings screen. It starts that screen for a
 * result with request code 1001, which the platform hands back to GameActivity's onActivityResult
 * when the user returns.
 */
package com.cytalor.teebikgames;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WifiSettingsListener implements DialogInterface.OnClickListener{

	final GameActivity activity;
	
	WifiSettingsListener(GameActivity activity){
		this.activity=activity;
	}
	
	public void onClick(DialogInterface dialog,int which){
		
		// Open Wifi settings!
		Intent wifiIntent=new Intent(Settings.ACTION_WIFI_SETTINGS);
		activity.startActivityForResult(wifiIntent, 1001);
	}
}
