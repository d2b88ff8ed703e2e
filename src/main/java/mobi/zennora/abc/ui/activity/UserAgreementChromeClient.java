/*
 * Shows a loading image and its animation while the agreement page loads, and hides them once the
 * page reports full progress.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class UserAgreementChromeClient extends WebChromeClient {
    final UserAgreementActivity activity;

    UserAgreementChromeClient(UserAgreementActivity userAgreementActivity) {
        this.activity = userAgreementActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // At 100 the image and text are hidden and the animation is stopped. This needs
        // loadingAnimation to have been set already.
        if (i == 100) {
            activity.loadingImage.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.GONE);
            activity.loadingAnimation.stop();
            return;
        }
        // Below 100 only the image is made visible again; the loading text keeps whatever
        // visibility it had.
        if (activity.loadingImage.getVisibility() == View.GONE) {
            activity.loadingImage.setVisibility(View.VISIBLE);
        }
        // The drawable is fetched from the image on the first partial update and reused after
        // that. start is called on every update below 100.
        if (activity.loadingAnimation == null) {
            activity.loadingAnimation = (AnimationDrawable) activity.loadingImage.getDrawable();
        }
        activity.loadingAnimation.start();
    }
}
