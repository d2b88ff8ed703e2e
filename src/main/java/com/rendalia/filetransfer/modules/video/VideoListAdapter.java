/*
 * Adapter for the list of video folders held by VideoFragment. Each row shows the folder's check
 * state from its selected flag, its name, a localized count label and a thumbnail of its first
 * video. A VideoListClickListener on the row container toggles the whole folder. The adapter
 * stores nothing itself and reads everything from the fragment.
 */
package com.rendalia.filetransfer.modules.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

class VideoListAdapter extends BaseAdapter {
    final VideoFragment fragment;

    VideoListAdapter(VideoFragment videoFragment) {
        super();
        this.fragment = videoFragment;
    }

    @Override
    public int getCount() {
        // One row per folder in the fragment's folders list.
        return this.fragment.folders.size();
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
        VideoFolder  vf = this.fragment.folders.get(position);
        // The holder is built once per inflated row and reused from the tag when the row is
        // recycled.
        if (view == null) {
            view = View.inflate(this.fragment.getActivity(), FileTransferLayoutIds.ft_vedio_listview_item, null);
            BasicLazyLoadImageView thumbnail = (BasicLazyLoadImageView) view.findViewById(FileTransferViewIds.ft_listview_pic);
            TextView name = (TextView) view.findViewById(FileTransferViewIds.ft_listview_textview);
            TextView count = (TextView) view.findViewById(FileTransferViewIds.ft_listview_tv_size);
            ImageView checkview = (ImageView) view.findViewById(FileTransferViewIds.ft_listview_butt);
            LinearLayout container = (LinearLayout) view.findViewById(FileTransferViewIds.ft_click_len);
            FolderViewHolder h = new FolderViewHolder(this.fragment);
            h.thumbnail = thumbnail;
            h.titleView = name;
            h.container = container;
            h.checkView = checkview;
            h.subtitleView = count;
            view.setTag(h);
        }
        final FolderViewHolder h = (FolderViewHolder) view.getTag();

        // The check mark mirrors vf.selected, which both click listeners and the grid adapter
        // update.
        if (!vf.selected) {
            h.checkView.setBackgroundResource(AppResources.ft_vedio_unselected);
        } else {
            h.checkView.setBackgroundResource(AppResources.ft_vedio_checked);
        }
        h.titleView.setText(vf.name);
        String tip = this.fragment.getResources().getString(ResourceIds.ft_image_count_title);
        // The label is the localized title, a space and vf.count, for example "<title> 12".
        h.subtitleView.setText(tip + " " + vf.count);

        // Uses the folder's first path, so every listed folder needs at least one video.
        h.thumbnail.loadImage("video://" + vf.paths.get(0));
        // Position and folder are captured per bind, so a click on a recycled row targets the
        // folder that row now shows.
        h.container.setOnClickListener(new VideoListClickListener(this,position,vf,h));
        return view;
    }
}
