/*
 * Finishes the load listener's activity when the ad is cancelled, so dismissing the ad also ends
 * that screen.
 */
package mobi.zennora.adlibrary.nativead.view;

class CancelAdListener implements AdCancelListener {

    final FullScreenLoadListener loadListener;

    CancelAdListener(FullScreenLoadListener loadListener) {
        super();
        this.loadListener = loadListener;
    }

    @Override
    public void onCancel() {
        loadListener.activity.finish();
    }
}
