/*
 * Handles a tap inside a SortSelectView, on either a sort choice or the background. For a choice,
 * it restores the previous item's unselected icon and colour, highlights the tapped view and
 * reports that view's id to the listener. Every tap, background included, then hides the panel.
 */
package com.rendalia.filetransfer.modules.app;

import android.view.View;

import com.rendalia.filetransfer.FileTransferColors;
import com.rendalia.filetransfer.FileTransferViewIds;

class SortClickListener implements View.OnClickListener {
	final SortSelectView sortView;

	SortClickListener(SortSelectView sortView) {
		this.sortView = sortView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != FileTransferViewIds.background) {
			// Each item view's tag is a SortViewHolder; its position indexes sortView.items to
			// find that option's icon pair.
			SortViewHolder holder = (SortViewHolder) sortView.selectedItem.getTag();
			holder.icon.setImageResource(sortView.items.get(holder.position).unselectedIcon);
			holder.text.setTextColor(
					sortView.context.getResources().getColor(FileTransferColors.ft_sort_not_selected));
			// selectedItem must already point at an item view, or the tag read above has nothing
			// to cast.
			sortView.selectedItem = v;
			holder = (SortViewHolder) sortView.selectedItem.getTag();
			holder.icon.setImageResource(sortView.items.get(holder.position).selectedIcon);
			holder.text.setTextColor(
					sortView.context.getResources().getColor(FileTransferColors.ft_sort_selected));
			if (sortView.listener != null) {
				sortView.listener.onSortSelected(v.getId());
			}
		}
		sortView.hide();
	}
}
