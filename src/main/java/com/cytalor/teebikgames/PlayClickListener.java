/*
 * Plays a game from the grouped list. It looks up the GameItem by the group and child positions
 * captured at bind time, stores a history record with the name, start time, game URL and icon URL,
 * then opens GameActivity with the game URL.
 */
package com.cytalor.teebikgames;

import android.content.Intent;
import android.view.View;

import com.cytalor.common.HistoryDao;

import java.text.SimpleDateFormat;
import java.util.Date;

class PlayClickListener implements View.OnClickListener {
	final GameListAdapter adapter;
	final int groupPosition;
	final int childPosition;

	PlayClickListener( GameListAdapter adapter1, int groupPosition1, int childPosition1 ) {
		this.adapter = adapter1;
		this.groupPosition = groupPosition1;
		this.childPosition = childPosition1;
	}

	@Override
	public void onClick( View v ) {
		String itemName = this.adapter.groups.get( this.groupPosition ).get( this.childPosition ).name;
		// The start time is formatted to the second in the device's default time zone.
		String startTime = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( new Date() );
		String picUrl = this.adapter.groups.get( this.groupPosition ).get( this.childPosition ).iconUrl;
		String gameUrl = this.adapter.groups.get( this.groupPosition ).get( this.childPosition ).gameUrl;
		HistoryDao.insertHistory( this.adapter.activity.dbHelper, itemName, startTime, gameUrl, picUrl );
		Intent intent = new Intent( this.adapter.activity, GameActivity.class );
		intent.putExtra( "Url", gameUrl );
		this.adapter.activity.startActivity( intent );
	}
}
