/*
 * Drives the explanation page's loading indicator from WebView progress. Below 100 it shows the
 * loading image and runs its frame animation; at 100 it hides the image and the text and stops the
 * animation.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ExplanationChromeClient extends WebChromeClient {
    final ExplanationActivity activity;

    ExplanationChromeClient(ExplanationActivity activity) {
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
            // The AnimationDrawable is taken from the image lazily, on the first partial progress,
            // and cached on the activity for later calls.
            if (activity.loadingAnimation == null) {
                activity.loadingAnimation = (AnimationDrawable) activity.loadingImage.getDrawable();
            }
            activity.loadingAnimation.start();
        }
    }
}
