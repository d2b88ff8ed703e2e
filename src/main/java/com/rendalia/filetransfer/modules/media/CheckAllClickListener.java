/*
 * Toggles check-all: setAllChecked flips the flag and icon first, so the following selectAll call
 * gets the new value for every row of the current adapter.
 */
package com.rendalia.filetransfer.modules.media;

import android.view.View;

/**
 * 类描述：全选栏的监听
 */
class CheckAllClickListener implements View.OnClickListener {

    final MusicFragment fragment;

    CheckAllClickListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setAllChecked(!fragment.allChecked);
        fragment.currentAdapter.selectAll(fragment.allChecked);
    }
}
