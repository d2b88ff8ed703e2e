/*
 * Dialog button listener that cancels the dialog it was pressed in and then finishes the
 * GameActivity it was given.
 */
package com.cytalor.teebikgames;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener{

	final GameActivity activity;
	
	CancelFinishListener(GameActivity activity){
		this.activity=activity;
	}
	
	public void onClick(DialogInterface dialog,int which){
		dialog.cancel();
		activity.finish();
	}
}
