/*
 * Handles the row buttons of the inbox list. open_menu_btn slides the row's menu open, limits list
 * presses to the menu's rect and records the row so it can close later; cleanup_btn removes the
 * record from history, and delete_btn also deletes the file at the record's path first. Both
 * removal buttons reset the row at once and clear the list's touchable state.
 */
package com.rendalia.filetransfer.modules.history;

import android.view.View;

import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.utils.FileOpenUtils;

class InboxActionListener implements ItemActionListener {
    final InboxFragment fragment;

    InboxActionListener(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View v, int position) {
        int id = v.getId();

        HistoryListLayout parent = null;
        // The row layout is looked up two levels above the clicked button; if it isn't found,
        // parent stays null and only the list side is updated.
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
            fragment.deleteItem(position);
            if (parent != null) {
                parent.resetMenu();
            }
            // This also calls MenuTouchHandler.onMenuClosed; after resetMenu the row is already at
            // scroll 0, so the closeMenu it triggers has distance 0.
            fragment.listView.dismissTouchable();

        } else if (id == FileTransferViewIds.delete_btn) {
            // The path is read before deleteItem removes the record at this position.
            FileOpenUtils.deleteFile(fragment.items.get(position).path);
            fragment.deleteItem(position);
            if (parent != null) {
                parent.resetMenu();
            }
            fragment.listView.dismissTouchable();
        }
    }
}
