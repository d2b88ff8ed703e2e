/*
 * Holds one grid cell's icon and title views; it is stored as the cell's tag so the cell can be
 * reused.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.widget.ImageView;
import android.widget.TextView;

class ShareItemViewHolder {
	ImageView icon;
	TextView title;
	final ShareTargetAdapter adapter;

	ShareItemViewHolder( ShareTargetAdapter shareTargetAdapter) {
		adapter = shareTargetAdapter;
	}
}
