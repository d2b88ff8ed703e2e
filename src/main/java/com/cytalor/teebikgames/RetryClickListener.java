package com.cytalor.teebikgames;

import android.view.View;

/**
 * "Retry" of the connection-failed dialog: checks the network and loads the game list again.
 */
class RetryClickListener implements View.OnClickListener {
	final MainHandler handler;

	RetryClickListener(MainHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.checkNetwork();
	}
}
