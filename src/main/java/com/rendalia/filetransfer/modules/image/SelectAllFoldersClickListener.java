/*
 * Bound to the select-all button in album mode (showFolder rebinds it in image mode); a tap
 * toggles selection of all folders.
 */
package com.rendalia.filetransfer.modules.image;

import android.view.View;

class SelectAllFoldersClickListener implements View.OnClickListener {
	final ImagePickerFragment fragment;

	SelectAllFoldersClickListener(ImagePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleSelectAllFolders();
	}
}
