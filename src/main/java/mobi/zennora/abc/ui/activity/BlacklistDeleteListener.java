/*
 * Deletes the entry at the row position captured when the row was last bound, by passing it to the
 * adapter's removeEntry.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;


class BlacklistDeleteListener implements View.OnClickListener {
    final BlacklistAdapter adapter;
    private int position;

    public BlacklistDeleteListener(BlacklistAdapter blacklistAdapter, int i) {
        this.adapter = blacklistAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.removeEntry(adapter.activity.blacklist.get(position));
    }
}
