/*
 * Caches the thumbnail and selection-marker views of one video grid cell, stored as that cell's
 * tag by VideoGridAdapter.
 */
package com.rendalia.filetransfer.modules.video;

import android.widget.ImageView;

import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

class GridViewHolder {
    public BasicLazyLoadImageView thumb;
    public ImageView playIcon;
    final VideoFragment fragment;

    GridViewHolder(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
