/*
 * Holds the views of one file row and attaches a single ItemClickListener to both the whole row
 * and its select area, which the listener tells apart by view id. The adapter reference lets that
 * listener reach the file list and the browser fragment.
 */
package com.rendalia.filetransfer.modules.files;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

public class FileViewHolder extends RecyclerView.ViewHolder {
    public BasicLazyLoadImageView image;
    public TextView nameView;
    public TextView descView;
    public ImageView selectView;
    private View.OnClickListener clickListener;
    final FileListAdapter adapter;

    public FileViewHolder(FileListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        clickListener = new ItemClickListener(this);
        itemView.setOnClickListener(clickListener);
        image = (BasicLazyLoadImageView) itemView.findViewById(FileTransferViewIds.file_image);
        nameView = (TextView) itemView.findViewById(FileTransferViewIds.file_name);
        descView = (TextView) itemView.findViewById(FileTransferViewIds.file_des);
        selectView = ((ImageView) itemView.findViewById(FileTransferViewIds.file_select));

        View selectArea = itemView.findViewById(FileTransferViewIds.file_select_view);
        // The select area shares the row's listener instance; ItemClickListener branches on
        // file_select_view to toggle selection only.
        selectArea.setOnClickListener(clickListener);
    }
}
