/*
 * Timer task that posts message 1001 to GroupActivity's handler, so the timeout is handled on that
 * handler's thread, not the timer's.
 */
package com.cytalor.teebikgames;

import android.os.Message;

import java.util.TimerTask;

class GroupRefreshTask extends TimerTask{

	final GroupActivity activity;
	
	GroupRefreshTask(GroupActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run(){
		
		Message msg=new Message();
		msg.what=1001;
		activity.handler.sendMessage(msg);
	}
}
