/*
 * Handles the main activity's messages by code. Codes 0, 2 and 1001 close any progress dialog and
 * show a non-cancelable connection-failure dialog with retry and cancel buttons. Code 1004
 * rechecks the network. Code 1101 parses the game list text in msg.obj, merges it with the ads and
 * refreshes the UI. Code 1102 moves the banner pager to scrollIndex.
 */
package com.cytalor.teebikgames;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cytalor.widget.IOSAlertDialog;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler( MainActivity activity1 ) {
		this.activity = activity1;
	}

	@Override
	public void handleMessage( Message msg ) {
		switch ( msg.what ) {
		case 0: // network error (HttpGetThread)
		case 2: // HTTP status other than 200
		case 1001: // connection timed out
		{
			if ( this.activity.progressDialog != null ) {
				this.activity.progressDialog.dismiss();
				// Nulling the field keeps a later error message from dismissing the same dialog a
				// second time.
				this.activity.progressDialog = null;
			}
			Log.e( "AndroidTest", "IOSAlertDialog show after timer over --- " );
			IOSAlertDialog dlg = new IOSAlertDialog( this.activity ).builder().setTitle( this.activity.getString( StringIds.title_hint ) )
					.setMsg( this.activity.getString( StringIds.message_connect_fail ) ).setCancelable( false ).setPositiveButton(
							this.activity.getString( StringIds.btn_retry ), new RetryClickListener( this ) ).setNegativeButton(
							this.activity.getString( StringIds.btn_cancel ), new CloseClickListener( this ) );
			dlg.show();
			break;
		}
		case 1004: {
			activity.checkNetwork();
			break;
		}
		case 1101: {
			this.activity.parseGameList( msg.obj.toString() );
			this.activity.dismissLoadingDialog();

			Log.e( "AndroidTest", "load game ok" );
			this.activity.mergeGamesAndAds();
			this.activity.updateUi();
			break;
		}
		case 1102:
			this.activity.bannerPager.setCurrentItem( this.activity.scrollIndex );
			break;
		default:
			break;

		}
	}
}
