/*
 * Background loader for the inbox: it queries records of type 1 and hands off to the UI thread
 * through InboxLoadCompleteTask.
 */
package com.rendalia.filetransfer.modules.history;

import android.app.Activity;

import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;

class InboxLoadTask implements Runnable {
    final InboxFragment fragment;

    InboxLoadTask(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.items.clear();
        Activity activity = fragment.getActivity();
        // A detached fragment stops the load and no adapter is set.
        if (activity == null) {
            return;
        }
        fragment.items = HistoryDatabase.getInstance(activity).queryByType(1);
        // Checked again after the query, since the fragment can detach while it runs.
        activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new InboxLoadCompleteTask(this));
    }
}
