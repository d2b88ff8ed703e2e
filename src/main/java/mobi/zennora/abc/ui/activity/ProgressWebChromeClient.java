/*
 * Drives the about page's loading indicator from WebView progress. Any value below 100 shows the
 * loading image and runs its frame animation, and 100 hides the image and text and stops the
 * animation.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
	final AboutActivity aboutActivity;

	ProgressWebChromeClient(AboutActivity instance) {
		this.aboutActivity = instance;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if(newProgress == 100) {
			aboutActivity.loadingImage.setVisibility(View.GONE);
			aboutActivity.loadingText.setVisibility(View.GONE);
			aboutActivity.loadingAnimation.stop();
		} else {
			if(aboutActivity.loadingImage.getVisibility() == View.GONE) {
				aboutActivity.loadingImage.setVisibility(View.VISIBLE);
			}
			if(aboutActivity.loadingAnimation == null) {
				// The AnimationDrawable is taken from the image's drawable on the first partial
				// progress and reused after that.
				aboutActivity.loadingAnimation = (AnimationDrawable) aboutActivity.loadingImage.getDrawable();
			}
			aboutActivity.loadingAnimation.start();
		}
	}
}
