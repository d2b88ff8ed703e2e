package com.rendalia.filetransfer.modules.history;

import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;

/**
 * Runs on a worker thread. It replaces the fragment's list with type 2 records, then binds on the
 * UI thread.
 */
class OutboxLoadTask implements Runnable {
    final OutboxFragment fragment;

    OutboxLoadTask(OutboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.items.clear();
        fragment.items = HistoryDatabase.getInstance(fragment.getActivity()).queryByType(2);
        fragment.getActivity().runOnUiThread(new OutboxLoadCompleteTask(this));
    }
}
