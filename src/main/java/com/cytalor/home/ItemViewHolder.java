package com.cytalor.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalor.widget.RoundedCornersImage;

/**
 * Caches the views of one list row for GameListAdapter, so a row's image and text fields are found
 * once and then reused.
 */
class ItemViewHolder {
    public RoundedCornersImage image;
    public TextView detail;
    public TextView title;
    public TextView subtitle;
    LinearLayout container;
    final GameListAdapter adapter;

    ItemViewHolder(GameListAdapter a) {
        this.adapter = a;
    }
}
