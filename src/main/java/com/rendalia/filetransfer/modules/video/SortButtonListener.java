/*
 * Opens the sort chooser when its button is tapped, but only while the folder list, not a folder's
 * grid, is showing.
 */
package com.rendalia.filetransfer.modules.video;

import android.view.View;

class SortButtonListener implements View.OnClickListener {

    SortButtonListener(VideoFragment fragment) {
        owner = fragment;
    }

    final VideoFragment owner;

    @Override
    public void onClick(View v) {
        if (owner.showingFolders) {
            owner.sortView.show();
        }
    }
}
