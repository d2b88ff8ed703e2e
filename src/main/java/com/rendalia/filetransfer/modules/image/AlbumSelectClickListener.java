/*
 * Unchecks one folder from its album row. It switches the row to the unselected look and clears
 * the all-folders state if set, then unchecks the folder and deselects each of its images. Any
 * image found in selectedItems is dropped from that list and from the transfer.
 */
package com.rendalia.filetransfer.modules.image;

import android.view.View;

class AlbumSelectClickListener implements View.OnClickListener {
	final AlbumListAdapter adapter;
	final View selectedLayout;
	final View unselectedLayout;
	final int position;

	AlbumSelectClickListener(AlbumListAdapter adapter,
			View selectedLayout, View unselectedLayout, int position) {
		this.adapter = adapter;
		this.selectedLayout = selectedLayout;
		this.unselectedLayout = unselectedLayout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.toggleViews(selectedLayout,
				unselectedLayout, false);
		// Once a single folder is unchecked, "all folders selected" no longer holds.
		if (adapter.fragment.allFoldersSelected)
			adapter.fragment.resetAllFoldersSelect();
		adapter.fragment.folders.get(position).setChecked(false);
		for (int i = 0; i < adapter.fragment.folders.get(position).getImages().size(); i++) {
			adapter.fragment.folders.get(position).getImages().get(i).setSelected(false);
			// isInSelected matches by file path, so only images already recorded are removed; the
			// rest just lose their selected flag.
			if (adapter.fragment.isInSelected(adapter.fragment.folders.get(position)
					.getImages().get(i))) {
				adapter.fragment.selectedItems.remove(adapter.fragment.folders.get(position)
						.getImages().get(i));
				adapter.fragment.removeTransfer(adapter.fragment.folders.get(position).getImages().get(i));
			}
		}
	}
}
