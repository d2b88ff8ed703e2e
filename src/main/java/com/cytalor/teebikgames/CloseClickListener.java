package com.cytalor.teebikgames;

import android.view.View;

/**
 * "Cancel" of the connection-failed dialog: the dialog closes and the home screen stays as it is.
 */
class CloseClickListener implements View.OnClickListener {
	final MainHandler handler;

	CloseClickListener(MainHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
	}
}
