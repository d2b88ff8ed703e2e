/*
 * Feeds the fragment's apps list to the grid. It reads the list, selection and sort flag from the
 * fragment on each call, so notifyDataSetChanged is enough to show changes. Every position is
 * mapped through getSortedIndex, and cells are reused through an AppViewHolder kept as the view
 * tag.
 */
package com.rendalia.filetransfer.modules.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

class AppGridAdapter extends BaseAdapter {
    final AppFragment fragment;
    private LayoutInflater inflater;

    public AppGridAdapter(AppFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return fragment.apps.size();
    }


    @Override
    public Object getItem(int position) {
        // With inversion on, position 0 returns the last app in the list.
        int sortedPosition = fragment.getSortedIndex(position);
        return fragment.apps.get(sortedPosition);
    }


    @Override
    public long getItemId(int position) {
        // The id is the unmapped grid position, not the list index.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sortedPosition = fragment.getSortedIndex(position);
        AppViewHolder holder;
        View v;
        if(convertView == null) {
            v = inflater.inflate(FileTransferLayoutIds.ft_app_grid, null);
            // A new cell gets a holder once. Reused cells read it back from the tag instead of
            // repeating findViewById.
            holder = new AppViewHolder(fragment);

            holder.icon = (BasicLazyLoadImageView)v.findViewById(FileTransferViewIds.app_icon);
            holder.name = (TextView)v.findViewById(FileTransferViewIds.app_name);
            holder.select = (RelativeLayout)v.findViewById(FileTransferViewIds.app_select);
            v.setTag(holder);
        }
        else {
            v = convertView;
            holder = (AppViewHolder)convertView.getTag();
        }

        // A mapped index past the end skips binding, so a reused cell keeps its previous content.
        if(sortedPosition < fragment.apps.size()) {
            AppItem app = fragment.apps.get(sortedPosition);
            holder.icon.setImageUrl(app.getUrl());
            holder.name.setText(app.getName());
            // The overlay uses INVISIBLE rather than GONE, so the cell keeps its layout either
            // way.
            if(fragment.isSelected(app)) {
                holder.select.setVisibility(View.VISIBLE);
            } else
                holder.select.setVisibility(View.INVISIBLE);

        }
        return v;
    }
}
