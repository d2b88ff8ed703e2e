/*
 * Caches one navigation cell's title, icon and badge views for reuse.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class NavigationViewHolder {
	TextView title;
	ImageView icon;
    ImageView newBadge;

    final NavigationGridAdapter adapter;

    public NavigationViewHolder(NavigationGridAdapter adapter) {
		this.adapter = adapter;
	}
}
