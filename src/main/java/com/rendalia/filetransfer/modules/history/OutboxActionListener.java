/*
 * Handles outbox row buttons. open_menu_btn opens the row's menu, limits list presses to its rect
 * and records the row in OutboxTouchHandler; cleanup_btn removes the record from history and
 * resets the row at once.
 */
package com.rendalia.filetransfer.modules.history;

import android.util.Log;
import android.view.View;

import com.rendalia.filetransfer.FileTransferViewIds;

class OutboxActionListener implements ItemActionListener {
	final OutboxFragment fragment;

	OutboxActionListener(OutboxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemAction(View v, int position) {
		int id = v.getId();

		HistoryListLayout parent = null;
		// Same two-level lookup as the inbox; a null parent leaves the row untouched.
		if (v.getParent().getParent() instanceof HistoryListLayout) {
			parent = (HistoryListLayout) v.getParent().getParent();
		}

		if (id == FileTransferViewIds.open_menu_btn) {

			if (parent != null) {
				parent.openMenu();
				fragment.listView.setTouchableRect(parent.getMenuRect());
				fragment.touchHandler.setOpenedLayout(parent);
			}

		} else if (id == FileTransferViewIds.cleanup_btn) {
			Log.i("InboxFragment", "cleanup_btn " + position);

			fragment.deleteItem(position);
			if (parent != null) {
				parent.resetMenu();
			}
			// This also triggers OutboxTouchHandler.onMenuClosed, which finds the row already at
			// scroll 0.
			fragment.listView.dismissTouchable();

		} else if (id == FileTransferViewIds.delete_btn) {
			Log.i("InboxFragment", "delete_btn " + position);
		}
	}
}
