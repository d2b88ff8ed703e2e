/*
 * Maps sort chooser ids to folder sorts: 1001 sorts names ascending, 1002 descending, and any
 * other id does nothing.
 */
package com.rendalia.filetransfer.modules.video;

import com.rendalia.filetransfer.modules.app.SortOptionListener;

class VideoSortListener implements SortOptionListener {

    VideoSortListener(VideoFragment fragment) {
        owner = fragment;
    }

    final VideoFragment owner;

    @Override
    public void onSortSelected(int id) {
        switch (id) {
            case 1001:
                owner.sortFolders(false);
                break;
            case 1002:
                owner.sortFolders(true);
                break;
            default:
                break;
        }

    }
}
