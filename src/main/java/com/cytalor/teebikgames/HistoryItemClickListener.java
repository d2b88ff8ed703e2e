/*
 * Item-click listener that keeps the history activity; its click handler takes no action.
 */
package com.cytalor.teebikgames;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final HistoryActivity activity;

	HistoryItemClickListener( HistoryActivity activity1 ) {
		this.activity = activity1;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
	}
}
