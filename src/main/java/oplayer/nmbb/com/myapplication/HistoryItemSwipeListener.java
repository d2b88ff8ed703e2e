/*
 * Carries the result of a swipe-to-delete confirmation for one history row back to
 * HistoryActivity. Accept deletes the row at the stored position, and decline cancels that delete.
 */
package oplayer.nmbb.com.myapplication;

class HistoryItemSwipeListener implements ConfirmCallback {
    /**
     * Fixed when HistoryListAdapter.getView binds the row.
     */
    final int position;
    final HistoryListAdapter adapter;
    HistoryItemSwipeListener(HistoryListAdapter historyListAdapter,int pos){
        adapter = historyListAdapter;
        position = pos;
    }
    @Override
    public void onAccept() {
        HistoryActivity.deleteItem(adapter.activity, position);
    }

    @Override
    public void onDecline() {
        HistoryActivity.cancelDelete(adapter.activity, position);
    }
}
