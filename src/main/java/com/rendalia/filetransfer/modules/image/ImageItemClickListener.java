/*
 * Passes the tapped grid position to toggleImage; the image grid is never reordered, so the
 * position indexes images directly.
 */
package com.rendalia.filetransfer.modules.image;

import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final ImagePickerFragment fragment;

	ImageItemClickListener(ImagePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.toggleImage(position);
	}
}
