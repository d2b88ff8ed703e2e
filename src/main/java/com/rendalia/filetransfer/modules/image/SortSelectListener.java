/*
 * Maps sort choice ids to album order: 1001 gives natural order and 1002 reverses it. Any other id
 * leaves the order unchanged.
 */
package com.rendalia.filetransfer.modules.image;

import com.rendalia.filetransfer.modules.app.SortOptionListener;

class SortSelectListener implements SortOptionListener {
	final ImagePickerFragment fragment;

	SortSelectListener(ImagePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSortSelected(int id) {
		switch (id) {
		case 1001:
			fragment.setReversed(false);
			break;
		case 1002:
			fragment.setReversed(true);
			break;
		}
	}
}
