/*
 * Dialog click handler that opens the system Wi-Fi settings screen for a result, so the result
 * comes back to the main activity under request code 1004.
 */
package com.cytalor.teebikgames;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WifiSettingsDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	WifiSettingsDialogListener( MainActivity activity1 ) {
		this.activity = activity1;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		Intent intent = new Intent( Settings.ACTION_WIFI_SETTINGS );
		this.activity.startActivityForResult( intent, 1004 );
	}
}
