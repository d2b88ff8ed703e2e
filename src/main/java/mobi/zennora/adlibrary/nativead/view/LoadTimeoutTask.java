/*
 * Posted by AdDialogActivity with a 30-second delay. When it runs, it replaces the loading text
 * and image with the failure string and drawable, writing straight into the activity's
 * package-visible views.
 */
package mobi.zennora.adlibrary.nativead.view;

import mobi.zennora.adlibrary.DrawableRes;
import mobi.zennora.adlibrary.StringRes;

class LoadTimeoutTask implements Runnable {
    final AdDialogActivity activity;

    LoadTimeoutTask(AdDialogActivity adDialogActivity) {
        this.activity = adDialogActivity;
    }

    @Override
    public void run() {
        activity.loadingText.setText(StringRes.loading_failed);
        activity.loadingImage.setImageResource(DrawableRes.ministore_failed);
    }
}
