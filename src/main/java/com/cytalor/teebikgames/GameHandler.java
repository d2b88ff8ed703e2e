/*
 * Handler for GameActivity messages; code 101 runs checkNetworkAndLoad on the handler's thread,
 * and any other code is ignored.
 */
package com.cytalor.teebikgames;

import android.os.Handler;
import android.os.Message;

class GameHandler extends Handler{

	private final GameActivity activity;
	
	GameHandler(GameActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		
		switch (msg.what) {
		case 101:
			
			activity.checkNetworkAndLoad();
			break;
			
	}}
}
