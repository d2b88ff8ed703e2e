/*
 * Handles message 1103 for GameActivity. It hides the ad layout and sets one of two static ad
 * flags, picked by whether the activity's source is empty. It then starts StatService with the
 * configured app key and records a playGame event whose gameId is the activity's pendingUrl.
 */
package com.cytalor.teebikgames;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.cytalor.common.AppConfig;
import com.cytalor.home.HomeFragment;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.Properties;

class PlayStatHandler extends Handler{

	private final GameActivity activity;
	
	PlayStatHandler(GameActivity activity){
		
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		
		switch (msg.what) {
		case 1103:

			activity.adLayout.setVisibility(View.GONE);
			
			// A non-empty source sets HomeFragment.adEnabled and an empty one sets
			// MainActivity.fbAdEnabled; source must be non-null, or isEmpty throws.
			if(!activity.source.isEmpty())
				HomeFragment.adEnabled=true;
			else
				MainActivity.fbAdEnabled=true;
			
			// A start failure is only logged, and the event below is still tracked.
			try{
				StatService.startStatService(activity, AppConfig.statAppKey, "2.1.0");
			}catch(MtaSDkException e){
				Log.e("AndroidTest", "MTA start failed -----------------------");
			}
			
			// Stat this play!
			
			Properties prop=new Properties();
			// Properties.setProperty throws NullPointerException on a null value, so pendingUrl
			// must be set before this message arrives.
			prop.setProperty("gameId", activity.pendingUrl);
			Log.d("AndroidTest", "game Id is "+activity.pendingUrl);
			
			StatService.trackCustomKVEvent(activity, "playGame", prop);
			
			break;
			
	}}
}
