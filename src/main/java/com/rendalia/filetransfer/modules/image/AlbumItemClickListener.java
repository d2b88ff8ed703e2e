/*
 * Opens the tapped album row: it maps the row through the current sort order to a folders index,
 * stores it as folderIndex for later image toggles, then shows that folder's images.
 */
package com.rendalia.filetransfer.modules.image;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final ImagePickerFragment fragment;

	AlbumItemClickListener(ImagePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.folderIndex = fragment.toDisplayIndex(position);
		this.fragment.selectFolder(fragment.folderIndex);
	}
}
