/*
 * Switches the full-screen activity's loading text and image to the failed state; it changes only
 * those two views and does not finish the activity.
 */
package mobi.zennora.adlibrary.nativead.view;

import mobi.zennora.adlibrary.DrawableRes;
import mobi.zennora.adlibrary.StringRes;

class FailureRunnable implements Runnable {

    final FullScreenAdActivity activity;

    FailureRunnable(FullScreenAdActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingText.setText(StringRes.loading_failed);
        activity.loadingImage.setImageResource(DrawableRes.ministore_failed);
    }
}
