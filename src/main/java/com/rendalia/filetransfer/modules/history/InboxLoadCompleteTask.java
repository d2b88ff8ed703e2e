/*
 * Runs on the UI thread after InboxLoadTask: builds a mode 1 HistoryAdapter over the loaded items,
 * wires in the fragment's action listener and attaches the adapter to the list.
 */
package com.rendalia.filetransfer.modules.history;

class InboxLoadCompleteTask implements Runnable {
    final InboxLoadTask loadTask;

    InboxLoadCompleteTask(InboxLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        loadTask.fragment.adapter = new HistoryAdapter(loadTask.fragment.getActivity(), 1);
        // Items are set before setAdapter so the list's first count sees the loaded records.
        loadTask.fragment.adapter.setItems(loadTask.fragment.items);
        loadTask.fragment.adapter.setActionListener(loadTask.fragment.actionListener);
        loadTask.fragment.listView.setAdapter(loadTask.fragment.adapter);
    }
}
