/*
 * Toggles one video's selection when its grid thumbnail is tapped, keeping the fragment's
 * selectedPaths, its transfer list and the select-all state in step.
 */
package com.rendalia.filetransfer.modules.video;

import android.util.Log;
import android.view.View;

import com.rendalia.filetransfer.AppResources;

import java.util.ArrayList;
import java.util.Iterator;

class VideoGridClickListener implements View.OnClickListener {
    final VideoGridAdapter adapter;
    final String path;
    final GridViewHolder holder;
    /**
     * Raw list of the folder's paths, captured at bind time; its items are cast to String when
     * checked.
     */
    final ArrayList paths;

    VideoGridClickListener(VideoGridAdapter videoGridAdapter, String path, GridViewHolder h, ArrayList paths) {
        this.adapter = videoGridAdapter;
        this.path = path;
        this.holder = h;
        this.paths = paths;
    }

    /**
     * Selecting shows the marker, adds the path and a VideoTransport for it, then checks every
     * path of the folder. Only if all are selected are allSelected, the folder's selected flag and
     * the select-all icon turned on. Deselecting hides the marker, removes the transport and the
     * path, and always turns select-all off, since this path is now unselected.
     */
    @Override
    public void onClick(View v) {
        if (!adapter.fragment.selectedPaths.contains(path)) {
            holder.playIcon.setVisibility(View.VISIBLE);
            adapter.fragment.selectedPaths.add(path);
            Log.i("====", adapter.fragment.selectedPaths.toString());
            adapter.fragment.addTransfer(new VideoTransport(path));
            boolean flag = true;
            Iterator iterator = paths.iterator();

            // Stops at the first unselected path; a fully selected folder leaves flag true.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                String vp = (String) iterator.next();
                if (!adapter.fragment.selectedPaths.contains(vp)) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                adapter.fragment.selectAllIcon.setBackgroundResource(AppResources.ft_vedio_checked);
                adapter.fragment.allSelected = true;
                adapter.fragment.folders.get(adapter.fragment.selectedFolderIndex).selected = true;
            } else {
                adapter.fragment.allSelected = false;
                adapter.fragment.selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
                adapter.fragment.folders.get(adapter.fragment.selectedFolderIndex).selected = false;
            }

        } else {
            holder.playIcon.setVisibility(View.GONE);
            adapter.fragment.removeTransfer(new VideoTransport(path));
            adapter.fragment.selectedPaths.remove(path);
            adapter.fragment.allSelected = false;
            adapter.fragment.selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
            adapter.fragment.folders.get(adapter.fragment.selectedFolderIndex).selected = false;
            Log.i("====", adapter.fragment.selectedPaths.toString());

        }

    }
}
