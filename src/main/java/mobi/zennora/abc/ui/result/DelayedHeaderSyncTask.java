/*
 * Replay counterpart of HeaderSyncTask: positions the header for the current scroll measured from
 * expandedY, then posts CheckmarkAnimTask one second later.
 */
package mobi.zennora.abc.ui.result;

class DelayedHeaderSyncTask implements Runnable {
    final ResultFragment fragment;

    DelayedHeaderSyncTask(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int offm = fragment.scrollView.getCurrentScrollY() - fragment.expandedY;
        fragment.applyHeaderTranslation(offm);
        // set the scroll and then show checkmark.
        ResultFragment.handler.postDelayed(new CheckmarkAnimTask(this), 1000);
    }
}
