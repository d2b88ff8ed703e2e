/*
 * Handles a tap on a folder row. It makes that folder the fragment's current one, selects or
 * deselects all of its videos at once, and then recomputes the global select-all state from every
 * folder's selected flag.
 */
package com.rendalia.filetransfer.modules.video;

import android.util.Log;
import android.view.View;

import com.rendalia.filetransfer.AppResources;

import java.util.ArrayList;

class VideoListClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;
    final VideoFolder folder;
    final FolderViewHolder holder;

    VideoListClickListener(VideoListAdapter videoListAdapter, int position, VideoFolder vf, FolderViewHolder h) {
        this.adapter = videoListAdapter;
        this.position = position;
        this.folder = vf;
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        // The grid adapter reads selectedFolderIndex, so after this it shows the tapped folder.
        adapter.fragment.selectedFolderIndex = position;
        VideoFolder vf = adapter.fragment.folders.get(adapter.fragment.selectedFolderIndex);
        ArrayList<String> paths = adapter.fragment.folders.get(adapter.fragment.selectedFolderIndex).paths;
        // The toggle uses the folder captured at bind time, while the paths come from the
        // fragment's list at the same position.
        if (!folder.selected) {
            folder.selected = true;
            holder.checkView.setBackgroundResource(AppResources.ft_vedio_checked);
            for (String vp : paths) {
                // The contains check keeps a path already picked in the grid from being added or
                // queued for transfer a second time.
                if (!adapter.fragment.selectedPaths.contains(vp)) {
                    adapter.fragment.selectedPaths.add(vp);
                    adapter.fragment.addTransfer(new VideoTransport(vp));
                }
            }
            Log.i("====", adapter.fragment.selectedPaths.toString());


        } else {
            folder.selected = false;
            holder.checkView.setBackgroundResource(AppResources.ft_vedio_unselected);
            for (String vp1 : paths) {
                // Only paths that are currently selected are removed, so each removal is matched
                // by one removeTransfer call.
                if (adapter.fragment.selectedPaths.contains(vp1)) {
                    adapter.fragment.selectedPaths.remove(vp1);
                    adapter.fragment.removeTransfer(new VideoTransport(vp1));
                }
            }
            Log.i("====", adapter.fragment.selectedPaths.toString());

        }
        // Select-all is on only when every folder's selected flag is set; one unselected folder
        // turns it off.
        boolean flag = true;
        for (VideoFolder folder : adapter.fragment.folders) {
            if (!folder.selected) {
                flag = false;
                break;
            }

        }
        if (flag) {
            adapter.fragment.allSelected = true;
            adapter.fragment.selectAllIcon.setBackgroundResource(AppResources.ft_vedio_checked);
        } else {
            adapter.fragment.allSelected = false;
            adapter.fragment.selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
        }

    }
}
