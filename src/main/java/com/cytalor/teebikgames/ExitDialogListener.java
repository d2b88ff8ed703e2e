/*
 * Dialog click handler that cancels the dialog and then finishes the main activity, whichever
 * button it is attached to.
 */
package com.cytalor.teebikgames;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener( MainActivity activity1 ) {
		this.activity = activity1;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.cancel();
		this.activity.finish();
	}
}
