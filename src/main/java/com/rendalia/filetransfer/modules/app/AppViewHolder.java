package com.rendalia.filetransfer.modules.app;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

/**
 * Holds one grid cell's icon, name and selection overlay. AppGridAdapter fills it and stores it as
 * the tag, and AppItemClickListener reads it to flip the overlay.
 */
public final class AppViewHolder {
    final AppFragment fragment;
    public BasicLazyLoadImageView icon;
    public RelativeLayout select;
    public TextView name;

    public AppViewHolder(AppFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
