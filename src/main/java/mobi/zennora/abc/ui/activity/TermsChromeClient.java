/*
 * Drives the terms and privacy screen's loading indicator from WebView progress. Below 100, it
 * shows the loading image and starts its frame animation, taking the AnimationDrawable from the
 * image on first use. At 100, it hides the image and text and stops the animation.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TermsChromeClient extends WebChromeClient {
    final TermsAndPrivacyActivity activity;

    TermsChromeClient(TermsAndPrivacyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.loadingImage.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.GONE);
            activity.loadingAnimation.stop();
        } else {
            if (activity.loadingImage.getVisibility() == View.GONE) {
                activity.loadingImage.setVisibility(View.VISIBLE);
            }
            // The drawable is cached on the activity, so the cast runs once and later reports
            // restart the same animation.
            if (activity.loadingAnimation == null) {
                activity.loadingAnimation = (AnimationDrawable) activity.loadingImage.getDrawable();
            }
            activity.loadingAnimation.start();
        }
    }
}
