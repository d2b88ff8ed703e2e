/*
 * UI-thread step after OutboxLoadTask: builds a mode 2 HistoryAdapter, which hides the delete
 * button, over the loaded items, sets the action listener and attaches the adapter to the list.
 */
package com.rendalia.filetransfer.modules.history;

class OutboxLoadCompleteTask implements Runnable {
    final OutboxLoadTask loadTask;

    OutboxLoadCompleteTask(OutboxLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        loadTask.fragment.adapter = new HistoryAdapter(loadTask.fragment.getActivity(), 2);
        loadTask.fragment.adapter.setItems(loadTask.fragment.items);
        loadTask.fragment.adapter.setActionListener(loadTask.fragment.actionListener);
        loadTask.fragment.listView.setAdapter(loadTask.fragment.adapter);
    }
}
