/*
 * Per-item cache kept as an item view's tag: icon, text and the item's position in the option
 * list.
 */
package com.rendalia.filetransfer.modules.app;

import android.widget.ImageView;
import android.widget.TextView;

class SortViewHolder {
	final SortSelectView sortView;
	ImageView icon;
	TextView text;
	int position;
	
	SortViewHolder(SortSelectView sortView) {
		this.sortView = sortView;
	}
}
