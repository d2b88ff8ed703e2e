/*
 * Feeds the share grid from a list of ShareItem, one cell per entry, and uses each item's position
 * as its id. getView inflates a cell layout only when no recycled view is offered. It keeps the
 * cell's icon and title views in a ShareItemViewHolder set as the view tag, and on every call
 * rebinds both from the item at that position.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;

import java.util.List;

public class ShareTargetAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * This is the caller's list object, not a copy, so later changes to it show up here.
	 */
	private List<ShareItem> items;

	public ShareTargetAdapter(Context context, List<ShareItem> shareItems) {
		this.context = context;
		items = shareItems;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareItemViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ShareItemViewHolder(this);
			convertView = inflater.inflate(FileTransferLayoutIds.ft_listitem_invitefriend, null);
			viewHolder.icon = (ImageView) convertView.findViewById(FileTransferViewIds.icon_invite);
			viewHolder.title = (TextView) convertView.findViewById(FileTransferViewIds.tv_title);
			convertView.setTag(viewHolder);
		} else {
			// Recycled views always carry a holder, since this method sets the tag on every view
			// it inflates.
			viewHolder = (ShareItemViewHolder) convertView.getTag();
		}
		viewHolder.icon.setImageResource(items.get(position).getIconRes());
		viewHolder.title.setText(items.get(position).getTitle());
		return convertView;
	}
}
