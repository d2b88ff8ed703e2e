/*
 * Adapter refresh callback installed by RefreshClickListener. When the refresh completes, it
 * resets the fragment's scan state with false rather than the true passed when the user cancels.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.ui.adapter.RefreshCallback;

class RefreshDoneListener implements RefreshCallback {
    final RefreshClickListener clickListener;

    RefreshDoneListener(RefreshClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onRefresh() {

        this.clickListener.fragment.resetScanState(false);
    }
}
