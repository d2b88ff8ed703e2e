/*
 * Handles a tap on a folder in the video list. It records the tapped index in selectedFolderIndex,
 * which the fragment's grid-mode select-all reads, and swaps the list for the grid. The grid
 * adapter is created on the first tap and only refreshed on later taps.
 */
package com.rendalia.filetransfer.modules.video;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class FolderClickListener implements AdapterView.OnItemClickListener {
    final VideoFragment owner;

    FolderClickListener(VideoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
        VideoFolder folder = owner.folders.get(i);
        owner.selectedFolderIndex = i;
        ArrayList<String> paths = owner.folders.get(owner.selectedFolderIndex).paths;
        FolderViewHolder holder = (FolderViewHolder) view.getTag();
        // With showingFolders false, the select-all button, back key and transfer changes all act
        // on the grid.
        owner.showingFolders = false;
        owner.folderList.setVisibility(View.GONE);
        owner.gridView.setVisibility(View.VISIBLE);
        if (owner.gridAdapter == null) {
            owner.gridAdapter = new VideoGridAdapter(owner);
            owner.gridView.setAdapter(owner.gridAdapter);
        } else {
            owner.gridAdapter.notifyDataSetChanged();
        }
    }
}
