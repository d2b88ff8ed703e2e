/*
 * Background loader for the outbox: it queries records of type 2 from HistoryDatabase and posts
 * OutboxLoadCompleteTask to the activity's UI thread.
 */
package com.rendalia.filetransfer.modules.history;

import android.app.Activity;

import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;

class OutboxLoadTask implements Runnable {
    final OutboxFragment fragment;

    OutboxLoadTask(OutboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.items.clear();
        Activity activity = fragment.getActivity();
        // A detached fragment stops the load before the query.
        if (activity == null) {
            return;
        }
        fragment.items = HistoryDatabase.getInstance(activity).queryByType(2);
        activity.runOnUiThread(new OutboxLoadCompleteTask(this));
    }
}
