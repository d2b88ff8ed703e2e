/*
 * Per-row cache of a menu row's icon and title views, filled and read by WifiMenuAdapter.getView.
 */
package mobi.zennora.abc.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

public final class WifiMenuViewHolder {
	public WifiMenuViewHolder(WifiMenuAdapter adapter) {
		this.adapter = adapter;
	}

	final WifiMenuAdapter adapter;

	ImageView icon;
	TextView title;
}
