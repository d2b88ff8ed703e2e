/*
 * Bound to the select-all button by showFolder in image mode; a tap toggles every image in the
 * open folder.
 */
package com.rendalia.filetransfer.modules.image;

import android.view.View;

class SelectAllImagesClickListener implements View.OnClickListener {
	final ImagePickerFragment fragment;

	SelectAllImagesClickListener(ImagePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleSelectAllImages();
	}
}
