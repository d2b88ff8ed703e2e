/*
 * Holds one drawer row's text, icon and badge views for recycled rows.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class DrawerListViewHolder {
	public TextView text;
	public ImageView icon;
	public TextView dot;

	final DrawerListAdapter adapter;

	public DrawerListViewHolder(DrawerListAdapter adapter) {
		this.adapter = adapter;
	}
}
