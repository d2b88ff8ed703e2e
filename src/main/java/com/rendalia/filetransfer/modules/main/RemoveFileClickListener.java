/*
 * Handles a row's cancel click: it passes that row's item to the main activity's refreshItem, then
 * redraws the list and recomputes the size summary; the dialog must be hosted by
 * FileTransferMainActivity for the cast to succeed.
 */
package com.rendalia.filetransfer.modules.main;

import android.view.View;

import com.rendalia.filetransfer.model.TransferItem;

class RemoveFileClickListener implements View.OnClickListener {
    final SelectedFilesAdapter adapter;
    final TransferItem file;

    RemoveFileClickListener(SelectedFilesAdapter adapter, TransferItem file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        ((FileTransferMainActivity) adapter.dialog.getActivity())
                .refreshItem(file);
        adapter.notifyDataSetChanged();
        adapter.dialog.loadFileSizes(adapter.files);
    }
}
