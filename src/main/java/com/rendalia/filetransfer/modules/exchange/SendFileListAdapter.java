/*
 * List adapter for the send screen that reads rows straight from the activity's files list, so its
 * count and rows follow that list as it changes. Rows are grouped into sections by icon resource,
 * with headers showing transferred and total counts per type. A check mark marks each item whose
 * title is among the activity's fetched ids.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.utils.WifiUtils;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

class SendFileListAdapter extends BaseAdapter {
    final DataTransitSendActivity activity;

    SendFileListAdapter(DataTransitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.files.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers must read activity.files directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(FileTransferLayoutIds.ft_list_item_transmit, parent, false);
        }

        TransferItem entity = activity.files.get(position);

        int fileType = entity.getIconRes();

        TextView titleView = (TextView) convertView.findViewById(FileTransferViewIds.item_title);
        // The icon resource doubles as the type key: a header shows on row 0 and wherever it
        // differs from the row above, so the list should be ordered by it, as
        // TransferItemComparator orders it.
        if (position != 0 && activity.files.get(position - 1).getIconRes() == fileType) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            Integer finished = activity.transferredCounts.get(fileType);
            titleView.setText(String.format(WifiUtils.getCategoryLabel(fileType), finished == null ? 0 : finished, activity.typeCounts.get(fileType)));
        }

        BasicLazyLoadImageView imageView = (BasicLazyLoadImageView) convertView.findViewById(FileTransferViewIds.image_icon);
        // The kind resource is set as the fallback first; items without a thumbnail URL load that
        // resource directly, the others load their thumbnail.
        imageView.setDefaultResource(entity.getKind());
        if (entity.getThumbnailUrl() == null) {
            imageView.loadResource(entity.getKind(), null);
        } else {
            imageView.loadImage(entity.getThumbnailUrl());
        }

        TextView nameTextView = (TextView) convertView.findViewById(FileTransferViewIds.text_file_name);
        nameTextView.setText(entity.getTitle());


        long size = entity.getSize();
        TextView detailText = (TextView) convertView.findViewById(FileTransferViewIds.text_file_detail);
        detailText.setText(WifiUtils.formatSize(size));

        ImageView okImageView = (ImageView) convertView.findViewById(FileTransferViewIds.image_ok);
        // Items are keyed by title here, matching the ids the status receiver adds to fetchedIds.
        if (activity.fetchedIds.contains(entity.title)) {
            okImageView.setVisibility(View.VISIBLE);
        } else {
            okImageView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
