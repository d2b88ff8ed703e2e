/*
 * Click listener that keeps its HistoryAdapter and takes no action on click.
 */
package com.cytalor.teebikgames;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final HistoryAdapter adapter;

	ImageClickListener( HistoryAdapter adapter1 ) {
		this.adapter = adapter1;
	}

	@Override
	public void onClick( View v ) {
	}
}
