/*
 * Caches one credits row's three text views so getView skips repeated lookups.
 */
package mobi.zennora.abc.ui.adapter;

import android.widget.TextView;

class CreditsViewHolder {
	TextView title;
	TextView date;
	TextView statements;

	final CreditsAdapter adapter;

	CreditsViewHolder(CreditsAdapter adapter) {
		this.adapter = adapter;
	}
}
