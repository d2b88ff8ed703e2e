/*
 * Click handler shared by a row's buttons; it forwards the view and the position fixed at bind
 * time to the adapter's current action listener.
 */
package com.rendalia.filetransfer.modules.history;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    private int position;

    public ItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a listener set after binding still receives clicks; while null,
        // clicks are dropped.
        if (adapter.itemActionListener != null) {
            adapter.itemActionListener.onItemAction(v, this.position);
        }
    }
}
