/*
 * Opens the system chooser with the invite content, using channel -1 to mark shares that come
 * through this button rather than a grid cell.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.view.View;

class ShareButtonClickListener implements android.view.View.OnClickListener {

	final SendSelfActivity activity;

	ShareButtonClickListener(SendSelfActivity sendSelfActivity) {
		activity = sendSelfActivity;
	}

	@Override
	public void onClick(View v) {
		ShareContent shareContent = activity.buildShareContent(-1);
	    activity.sendHelper.shareByChooser(shareContent);
	}
}
