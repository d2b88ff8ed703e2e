/*
 * Caches the language name and check-mark views of one row for LanguageAdapter.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class LanguageHolder {
	final LanguageAdapter adapter;
	public LanguageHolder(LanguageAdapter adapter) {
		this.adapter = adapter;
	}
	public TextView titleText;
	public ImageView checkImage;
}
