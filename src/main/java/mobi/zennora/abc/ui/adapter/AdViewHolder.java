/*
 * Caches the title, description, image and container views of one ad row, alongside the
 * WifiListAdapter passed to its constructor.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdViewHolder {

	final WifiListAdapter adapter;

	public AdViewHolder(WifiListAdapter adapter) {
		this.adapter = adapter;
	}
	TextView titleText, descText;
	ImageView adImage;
	RelativeLayout container;
}
