/*
 * Caches the views of one access-point row together with the WifiListAdapter passed to its
 * constructor; code in this package assigns the view fields.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AccessPointViewHolder {

	final WifiListAdapter adapter;

	public AccessPointViewHolder(WifiListAdapter wifiListAdapter) {
		this.adapter = wifiListAdapter;
	}

	TextView titleText, subtitleText, statusText;

	ImageView iconImage, arrowImage;
	
	LinearLayout container;
	
	TextView countText;
}
