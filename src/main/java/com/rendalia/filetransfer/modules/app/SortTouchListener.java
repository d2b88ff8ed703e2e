/*
 * Hides the sort panel on any touch and returns true, which consumes the event.
 */
package com.rendalia.filetransfer.modules.app;

import android.view.MotionEvent;
import android.view.View;

class SortTouchListener implements View.OnTouchListener {
	final SortSelectView sortView;

	SortTouchListener (SortSelectView sortView) {
		this.sortView = sortView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		sortView.hide();
		return true;
	}
}
