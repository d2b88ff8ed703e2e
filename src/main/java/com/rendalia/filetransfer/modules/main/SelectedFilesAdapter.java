/*
 * Lists the selected transfer items in the dialog, showing a thumbnail, title and formatted size
 * per row, each with a cancel button. The adapter keeps the dialog's list object itself rather
 * than a copy, so changes made to it elsewhere appear after notifyDataSetChanged.
 */
package com.rendalia.filetransfer.modules.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.R;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.utils.WifiUtils;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

import java.util.ArrayList;

class SelectedFilesAdapter extends BaseAdapter {
    final SelectedFilesDialog dialog;
    /**
     * Shared with the dialog and its click listeners; the adapter itself never copies or changes
     * it.
     */
    ArrayList<TransferItem> files;

    public SelectedFilesAdapter(SelectedFilesDialog dialog, ArrayList<TransferItem> files) {
        this.dialog = dialog;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Looked up by position on every call, so the list must not shrink between getCount and
        // getView.
        final TransferItem file = files.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ft_list_item_to_send_file, parent, false);
        }

        BasicLazyLoadImageView thumbnailView = (BasicLazyLoadImageView) convertView.findViewById(R.id.image_icon);
        // Items without a thumbnail URL get an icon derived from their file's absolute path;
        // others load the URL image.
        if (TextUtils.isEmpty(file.getThumbnailUrl())) {
            thumbnailView.loadIcon(file.getFile().getAbsolutePath(), null);
        } else {
            thumbnailView.loadImage(file.getThumbnailUrl());
        }
        TextView fileNameView = (TextView)convertView.findViewById(R.id.text_file_name);

        ImageView cancelButton = (ImageView) convertView.findViewById(R.id.btn_cancel);
        // A fresh listener is set on every bind, so a recycled row's button always targets the
        // item it now shows.
        cancelButton.setOnClickListener(new RemoveFileClickListener(this, file));

        fileNameView.setText(file.getTitle());
        TextView fileSizeView = (TextView)convertView.findViewById(R.id.text_file_detail);
        fileSizeView.setText(WifiUtils.formatSize(file.getSize()));
        return convertView;
    }
}
