/*
 * Holds one testing row's text and icon views.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TestingViewHolder {
	TextView text;
	ImageView icon;
}
