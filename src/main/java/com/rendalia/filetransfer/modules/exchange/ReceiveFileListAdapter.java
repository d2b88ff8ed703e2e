/*
 * List adapter for the receive screen that shows a snapshot of incoming file entities, grouped
 * into sections by type. Each row reads the per-type counters, the set of openable ids and the
 * size formatter from the owning receive activity, so changes there appear only once the list is
 * redrawn. Entities should already be ordered by type, because a section header is drawn only
 * where the type changes from one row to the next.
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
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.WifiUtils;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

import java.util.ArrayList;
import java.util.List;

class ReceiveFileListAdapter extends BaseAdapter {
    final DataTransitReceiveActivity activity;
    /**
     * Filled once in the constructor with the caller's entities; later adds or removals on the
     * caller's list are not seen here.
     */
    ArrayList<FileEntity> fileEntities = new ArrayList<FileEntity>();

    public ReceiveFileListAdapter(DataTransitReceiveActivity activity, List<FileEntity> data) {
        this.activity = activity;
        fileEntities.addAll(data);
    }

    @Override
    public int getCount() {
        return fileEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return getFileEntity(i);
    }

    public FileEntity getFileEntity(int position) {
        return fileEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every view below is reset, visibility included,
        // to keep state from the previous entity from showing.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(FileTransferLayoutIds.ft_list_item_transmit, parent, false);
        }

        FileEntity entity = fileEntities.get(position);

        int fileType = entity.type;
        TextView titleView = (TextView) convertView.findViewById(FileTransferViewIds.item_title);
        // A header shows on row 0 and wherever the type differs from the row above; for types A,
        // A, B only rows 0 and 2 get one.
        if (position != 0 && fileEntities.get(position - 1).type == fileType) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            // The category label is a format string filled with finished and total counts for this
            // type; a type with no finished entry yet shows 0.
            Integer finished = activity.finishedByType.get(fileType);
            titleView.setText(String.format(WifiUtils.getCategoryLabel(fileType), finished == null ? 0 : finished, activity.countByType.get(fileType)));
        }

        BasicLazyLoadImageView imageView = (BasicLazyLoadImageView) convertView.findViewById(FileTransferViewIds.image_icon);
        imageView.loadImage(AppFileUtils.getTempFile(entity.id).getAbsolutePath());

        TextView nameTextView = (TextView) convertView.findViewById(FileTransferViewIds.text_file_name);
        nameTextView.setText(entity.fileName);


        long size = entity.size;
        TextView detailText = (TextView) convertView.findViewById(FileTransferViewIds.text_file_detail);
        detailText.setText(activity.formatSize(size));

        ImageView okImageView = (ImageView) convertView.findViewById(FileTransferViewIds.image_ok);
        // The check mark shows only for entities whose id is in the activity's openable set, and
        // is hidden again on reused rows.
        if (activity.openableIds.contains(entity.id)) {
            okImageView.setVisibility(View.VISIBLE);
        } else {
            okImageView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
