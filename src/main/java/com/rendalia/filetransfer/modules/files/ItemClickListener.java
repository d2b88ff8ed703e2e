/*
 * Handles taps on a file row. A tap on the row itself unselects a selected item, opens an
 * unselected folder, or selects an unselected file. A tap on the select area toggles selection for
 * files and folders alike.
 */
package com.rendalia.filetransfer.modules.files;

import android.view.View;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferViewIds;

import java.io.File;

class ItemClickListener implements View.OnClickListener {
    final FileViewHolder holder;
    ItemClickListener(FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is -1 (RecyclerView.NO_POSITION) while the row is being removed or rebound,
        // and the bounds check skips such taps.
        int idx = holder.getAdapterPosition();
        if (idx >= 0 && idx < holder.adapter.files.size()) {
            File f = holder.adapter.files.get(idx);

            // A fresh FileItem is made on each click, so the selection test depends on FileItem
            // equality.
            FileItem fileItem = new FileItem(f);
            boolean selected = holder.adapter.browser.isSelectedFile(fileItem);
            int id = view.getId();
            if (id == FileTransferViewIds.file_list_item) {
                if (selected) {
                    // remove
                    holder.selectView.setImageResource(AppResources.ft_no_selected);
                    holder.adapter.browser.removeSelected(fileItem, false);
                } else if (f.isDirectory()) {
                    holder.adapter.browser.fileAdapter.loadDirectory(f);
                    holder.adapter.browser.fileAdapter.notifyDataSetChanged();
                    holder.adapter.browser.pushPath(f);
                    // Scrolling the breadcrumb bar is posted so it runs after the new breadcrumb
                    // has been laid out.
                    holder.adapter.browser.handler.post(new ScrollRunnable(this));
                } else if (f.isFile()) {
                    if (!selected) {
                        holder.selectView.setImageResource(AppResources.ft_selected);
                        holder.adapter.browser.addTransfer(fileItem);
                    }
                }
            } else if (id == FileTransferViewIds.file_select_view) {
                if (selected) {
                    // remove
                    holder.selectView.setImageResource(AppResources.ft_no_selected);
                    holder.adapter.browser.removeSelected(fileItem, false);
                } else {
                    holder.selectView.setImageResource(AppResources.ft_selected);
                    holder.adapter.browser.addTransfer(fileItem);
                }
            }
        }
    }
}
