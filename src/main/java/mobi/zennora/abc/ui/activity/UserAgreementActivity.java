/*
 * Shows the user agreement in a WebView, loading the plain user-agreement URL from the app config
 * with no query parameters added. UserAgreementChromeClient and UserAgreementWebViewClient receive
 * this activity, and the loading views are kept in package-visible fields. JavaScript stays at the
 * WebView default. The Up button in the action bar finishes the activity.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

public class UserAgreementActivity extends AnalyticsActivity   {
	private WebView webView;
	ImageView loadingImage;
	TextView loadingText;
	AnimationDrawable loadingAnimation;
	
	@DebugLog
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement);
		setupActionBar();
		loadingImage = (ImageView) findViewById(R.id.iv_userloading);
		loadingText = (TextView) findViewById(R.id.tv_userloading);
		// The cast throws ClassCastException unless the layout's image drawable is an animation
		// list.
		loadingAnimation = (AnimationDrawable)loadingImage.getDrawable();
		webView = (WebView) findViewById(R.id.wvUserAgreement);
		webView.setWebChromeClient(new UserAgreementChromeClient(this));
		webView.setWebViewClient(new UserAgreementWebViewClient(this));
		webView.setHorizontalScrollBarEnabled(false);
	    String url = AppConfigManager.getAppConfig(this).getProtocolUrl().getUserAgreement();
		// Unlike TermsAndPrivacyActivity, which reads the same getter, no common parameters are
		// appended, so the server receives no device query string.
		webView.loadUrl(url);
	}

	/**
	 * Set up the action bar, if there is one.
	 */
	private void setupActionBar() {
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// Show the Up button in the action bar.
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up closes the screen directly, and the item is then still passed to super.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

}
