/*
 * Click listener that finishes the SendSelfActivity it was built with, which closes that screen
 * when the view is tapped.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
	final SendSelfActivity activity;

	BackClickListener(SendSelfActivity sendSelfActivity) {
		activity = sendSelfActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
