/*
 * Timer task that posts message 1001 to the main activity's handler, which shows the
 * connection-failure dialog.
 */
package com.cytalor.teebikgames;

import android.os.Message;

import java.util.TimerTask;

class TimeoutTimerTask extends TimerTask {
	final MainActivity activity;

	TimeoutTimerTask( MainActivity activity1 ) {
		this.activity = activity1;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1001;
		this.activity.handler.sendMessage( msg );
	}
}
