/*
 * On first display, positions the header for the raw current scroll value (not offset by
 * expandedY), then posts CheckmarkShowTask one second later.
 */
package mobi.zennora.abc.ui.result;

class HeaderSyncTask implements Runnable {
    final ResultFragment fragment;

    HeaderSyncTask(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int offm = fragment.scrollView.getCurrentScrollY();
        fragment.applyHeaderTranslation(offm);
        // set the scroll and then show checkmark.
        ResultFragment.handler.postDelayed(new CheckmarkShowTask(this), 1000);
    }
}
