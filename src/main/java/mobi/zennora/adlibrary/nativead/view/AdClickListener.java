/*
 * Finishes the full-screen ad activity held by the load listener when the ad reports a close
 * through this callback.
 */
package mobi.zennora.adlibrary.nativead.view;

import mobi.zennora.adlibrary.CloseListener;

class AdClickListener implements CloseListener {

    final FullScreenLoadListener loadListener;

    AdClickListener(FullScreenLoadListener loadListener) {
        super();
        this.loadListener = loadListener;
    }

    @Override
    public void onClose() {
        loadListener.activity.finish();
    }
}
