/*
 * Handles the clear-all button by passing every listed item to the main activity's refreshItem,
 * then redrawing the list and recomputing the size summary from the shared list.
 */
package com.rendalia.filetransfer.modules.main;

import android.view.View;

import com.rendalia.filetransfer.model.TransferItem;

import java.util.ArrayList;

class SendAllClickListener implements View.OnClickListener {
    final SelectedFilesDialog dialog;
    final ArrayList files;
    final SelectedFilesAdapter adapter;

    SendAllClickListener(SelectedFilesDialog dialog, ArrayList files, SelectedFilesAdapter adapter) {
        this.dialog = dialog;
        this.files = files;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Iterates over a snapshot so refreshItem can change the shared list without breaking this
        // loop.
        ArrayList<TransferItem> selectedFiles = new ArrayList<>();
        selectedFiles.addAll(files);

        for (TransferItem file : selectedFiles) {
            ((FileTransferMainActivity) dialog.getActivity()).refreshItem(file);
        }
        adapter.notifyDataSetChanged();
        dialog.loadFileSizes(files);
    }
}
