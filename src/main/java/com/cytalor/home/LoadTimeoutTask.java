/*
 * Timer task that posts message 1001 to the fragment's handler when the list load runs out of
 * time.
 */
package com.cytalor.home;

import android.os.Message;

import java.util.TimerTask;

class LoadTimeoutTask extends TimerTask { 
	
	HomeFragment fragment;
	
	LoadTimeoutTask(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		Message m = new Message();
		m.what = 1001;
		fragment.handler.sendMessage(m);
	} 
}
