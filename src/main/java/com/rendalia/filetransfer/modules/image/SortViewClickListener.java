/*
 * Opens the sort panel only outside four-column image mode, because the sort order applies only to
 * album rows.
 */
package com.rendalia.filetransfer.modules.image;

import android.view.View;

class SortViewClickListener implements View.OnClickListener {
	final ImagePickerFragment fragment;

	SortViewClickListener(ImagePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.gridView.getNumColumns() != 4) {
			fragment.sortView.show();
		}
	}
}
