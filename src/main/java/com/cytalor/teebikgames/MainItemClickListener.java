/*
 * Opens the tapped game from the main list. Rows of view type 2 are ignored; for any other row it
 * starts the statistics service, records a viewGame event with the game id, and launches
 * GameActivity with a URL built from the game's short URL, an ad referrer and the locale prefix.
 */
package com.cytalor.teebikgames;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytalor.common.AppConfig;
import com.cytalor.common.NetUtil;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.Properties;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	MainItemClickListener( MainActivity activity1 ) {
		this.activity = activity1;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
		if ( this.activity.listAdapter.getItemViewType( position ) == 2 )
			return;

		try {

			StatService.startStatService( this.activity, AppConfig.statAppKey, "2.1.0" );

		} catch ( MtaSDkException e ) {

			Log.e( "AndroidTest", "MTA start failed -----------------------" );
			// dont affect the service
		}
		Properties prop = new Properties();
		// The position indexes mergedItems directly, so that list must line up with the adapter's
		// positions.
		prop.setProperty( "clickItem", this.activity.mergedItems.get( position ).gameItem.gameId );
		StatService.trackCustomKVEvent( this.activity, "viewGame", prop );
		String shortUrl = this.activity.mergedItems.get( position ).gameItem.shortUrl;
		String referrer = NetUtil.buildAdUrl( "h5", "norList", this.activity.mergedItems.get( position ).gameItem.gameId,
				"" );
		// The URL is plain concatenation of shortUrl, referrer and locale prefix; no separator is
		// added here.
		String gameUrl0 = shortUrl + referrer;
		String gameUrl = gameUrl0 + NetUtil.getLocalePrefix( this.activity );
		Intent intent = new Intent( this.activity, GameActivity.class );
		intent.putExtra( "Url", gameUrl );
		this.activity.startActivity( intent );
	}
}
