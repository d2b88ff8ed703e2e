/*
 * Caches the title, icon, income, connection count and state views of one share row for
 * MyShareAdapter.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyShareViewHolder {

	final MyShareAdapter adapter;

	MyShareViewHolder(MyShareAdapter adapter) {
		this.adapter = adapter;
	
	}
	TextView titleText;
	ImageView iconImage;
	TextView incomeText;
	TextView connCountText;
	TextView stateText;
}
