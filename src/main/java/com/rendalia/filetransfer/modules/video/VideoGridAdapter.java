/*
 * Grid adapter for the videos of the folder at VideoFragment's selectedFolderIndex. Each bind
 * shows or hides the cell's marker depending on whether its path is in the fragment's
 * selectedPaths. It then rechecks whether every path in the folder is selected and updates the
 * fragment's select-all icon, its allSelected flag and the folder's selected flag to match.
 * Finally it attaches a VideoGridClickListener and loads a thumbnail. All state lives in the
 * fragment.
 */
package com.rendalia.filetransfer.modules.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

import java.util.ArrayList;

class VideoGridAdapter extends BaseAdapter {
    final VideoFragment fragment;

    VideoGridAdapter(VideoFragment videoFragment) {
        super();
        this.fragment = videoFragment;
    }

    @Override
    public int getCount() {
        // Counts the paths of the selected folder, so selectedFolderIndex must be a valid index
        // into folders whenever the grid is laid out.
        return fragment.folders.get(fragment.selectedFolderIndex).paths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ArrayList<String> paths = fragment.folders.get(fragment.selectedFolderIndex).paths;
        final String path = paths.get(position);
        // Inflates a cell and builds a holder only for new cells; recycled cells reuse the holder
        // stored in their tag.
        if (view == null) {
            view = View.inflate(fragment.getActivity(), FileTransferLayoutIds.ft_vedio_graidview_item, null);
            BasicLazyLoadImageView thumb = (BasicLazyLoadImageView) view.findViewById(FileTransferViewIds.vidio_ima);
            ImageView play = (ImageView) view.findViewById(FileTransferViewIds.vidio_button);
            GridViewHolder h = new GridViewHolder(fragment);
            h.thumb = thumb;
            h.playIcon = play;
            view.setTag(h);
        }

        final GridViewHolder h = (GridViewHolder) view.getTag();
        // playIcon serves as the selected marker and is visible only for paths in selectedPaths.
        if (!fragment.selectedPaths.contains(path)) {
            h.playIcon.setVisibility(View.GONE);
        } else {
            h.playIcon.setVisibility(View.VISIBLE);
        }
        // Scans every path of the folder on each bind; a single unselected path turns select-all
        // off.
        boolean flag = true;
        for (String vp : paths) {
            if (!fragment.selectedPaths.contains(vp)) {
                flag = false;
                break;
            }
        }
        if (flag) {
            fragment.selectAllIcon.setBackgroundResource(AppResources.ft_vedio_checked);
            fragment.allSelected = true;
            fragment.folders.get(fragment.selectedFolderIndex).selected = true;
        } else {
            fragment.allSelected = false;
            fragment.selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
            fragment.folders.get(fragment.selectedFolderIndex).selected = false;
        }
        // A new listener per bind captures the current path and holder, because a recycled cell
        // may have shown a different path before.
        h.thumb.setOnClickListener(new VideoGridClickListener(this, path, h, paths));

        h.thumb.setAdjustViewBounds(true);
        h.thumb.loadImage("video://" + path);
        return view;
    }
}
