package com.cytalor.teebikgames;

import android.os.Handler;
import android.os.Message;

class GroupHandler extends Handler{

	private final GroupActivity activity;
	
	GroupHandler(GroupActivity activity){
		
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		
		switch (msg.what) {
		case 1003:
			
			// msg.obj must be non-null. Its text is parsed before the loading view is dismissed
			// and the list refreshed. Only code 1003 is handled.
			activity.parseGames(msg.obj.toString());
			
			activity.dismissLoading();
			activity.refreshList();
			
			break;
			
	}}
}
