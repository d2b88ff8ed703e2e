/*
 * Holds the views of one row in the video folder list, along with the owning fragment; it is kept
 * in the row's tag.
 */
package com.rendalia.filetransfer.modules.video;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

class FolderViewHolder {

    FolderViewHolder(VideoFragment fragment) {
        owner = fragment;
    }

    final VideoFragment owner;

    public BasicLazyLoadImageView thumbnail;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView checkView;
    public LinearLayout container;
}
