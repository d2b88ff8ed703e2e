/*
 * Routes clicks from the fragment's sort and select-all views. The sort view opens the sort popup.
 * The select-all view clears the selection when every app is already selected and otherwise
 * selects them all.
 */
package com.rendalia.filetransfer.modules.app;

import android.view.View;

import com.rendalia.filetransfer.FileTransferViewIds;

class AppClickListener implements View.OnClickListener {
    final AppFragment fragment;

    AppClickListener(AppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == FileTransferViewIds.sort_view) {
            fragment.sortSelectView.show();
        } else if (viewId == FileTransferViewIds.select_all_view) {
            if (fragment.isAllSelected()) {
                fragment.deselectAll();
            } else {
                fragment.selectAll();
            }
        }

    }
}
