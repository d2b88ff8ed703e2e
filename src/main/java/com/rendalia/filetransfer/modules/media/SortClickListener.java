/*
 * Forwards a click on the sort button to MusicFragment.onSortButtonClick, which shows the sort
 * popup.
 */
package com.rendalia.filetransfer.modules.media;

import android.view.View;

/**
 * 类描述：排序按钮的监听
 */
class SortClickListener implements View.OnClickListener {

    final MusicFragment fragment;

    SortClickListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSortButtonClick(v);
    }
}
