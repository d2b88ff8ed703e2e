/*
 * Caches the views of one inflated music row so binds skip repeated lookups; newView attaches it
 * as the view's tag.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

public class ViewHolder {
	/**
	 * The adapter that created the row; it is stored but not read in this class.
	 */
	final MediaCursorAdapter adapter;
		
	View sectionLayout;
	TextView sectionText;
	public BasicLazyLoadImageView cover;
	public TextView nameText;
	public TextView summaryText;
	public ImageView checkIcon;
	
	public ViewHolder(MediaCursorAdapter adapter, View convertView) {
		this.adapter = adapter;
		// The lookups run once per inflated view; a recycled view keeps its holder across binds.
		sectionLayout = convertView.findViewById(FileTransferViewIds.layout_section);
		sectionText = (TextView)convertView.findViewById(FileTransferViewIds.text_section);
		cover = (BasicLazyLoadImageView)convertView.findViewById(FileTransferViewIds.image_icon);
		nameText = (TextView)convertView.findViewById(FileTransferViewIds.text_name);
		summaryText = (TextView)convertView.findViewById(FileTransferViewIds.text_summary);
		checkIcon= (ImageView)convertView.findViewById(FileTransferViewIds.image_check);
		
		
	}
	
}
