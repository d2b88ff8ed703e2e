/*
 * Caches an ad row's child views so AdGameListAdapter can rebind a recycled row from its tag
 * without calling findViewById again.
 */
package com.cytalor.teebikgames;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalor.widget.RoundedCornersImage;

class ViewHolder{
    final AdGameListAdapter adapter;
    ViewHolder(AdGameListAdapter adapter){
        this.adapter = adapter;
    }
/**
 * Set only for Facebook rows; for house ad rows it stays null.
 */
LinearLayout adContainer;
public TextView title;
public TextView introduce;
public TextView install;
public RoundedCornersImage icon;
}
