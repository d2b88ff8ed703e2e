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
			// and the list refreshed.
			activity.parseGames(msg.obj.toString());
			
			activity.dismissLoading();
			activity.refreshList();
			
			break;
		case 0: // network error (HttpGetThread)
		case 2: // HTTP status other than 200
		case 1001: // no answer within 20 s (GroupRefreshTask)
			activity.dismissLoading();
			break;
			
	}}
}
