/*
 * Holds a blacklist row's label and delete views, stored in the row's tag so that a recycled row
 * skips findViewById.
 */
package mobi.zennora.abc.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class BlacklistViewHolder {
    final BlacklistAdapter adapter;
    ImageView deleteButton;
    TextView ssidText;

    public BlacklistViewHolder(BlacklistAdapter blacklistAdapter) {
        this.adapter = blacklistAdapter;
    }
}
