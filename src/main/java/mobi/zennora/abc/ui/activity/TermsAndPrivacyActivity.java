/*
 * Shows the user agreement page in a WebView, using the user-agreement URL from the app config
 * with the common query parameters appended. TermsChromeClient and TermsWebViewClient receive this
 * activity, and the loading views are kept in package-visible fields. JavaScript is not enabled
 * here. The Up button in the action bar closes the screen.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.network.CommonQuery;

public class TermsAndPrivacyActivity extends AnalyticsActivity   {
	private WebView webView;
	ImageView loadingImage;
	TextView loadingText;
	AnimationDrawable loadingAnimation;
	private String deviceToken;
	
	@DebugLog
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_termsandprivacy);
		setupActionBar();
		loadingImage = (ImageView) findViewById(R.id.iv_termsloading);
		loadingText = (TextView) findViewById(R.id.tv_termsloading);
		// The cast needs the layout's image drawable to be an animation list; any other drawable
		// throws ClassCastException.
		loadingAnimation = (AnimationDrawable)loadingImage.getDrawable();
		webView = (WebView) findViewById(R.id.wvUserAgreement);
		webView.setWebChromeClient(new TermsChromeClient(this));
		webView.setWebViewClient(new TermsWebViewClient(this));
		webView.setHorizontalScrollBarEnabled(false);
	    // This reads the same config getter as UserAgreementActivity; the only difference is that
	    // the common parameters are appended after "?".
	    String url = AppConfigManager.getAppConfig(this).getProtocolUrl().getUserAgreement();
	    deviceToken = CommonQuery.buildCommonParams(this);
	    url = url+"?"+deviceToken;
		webView.loadUrl(url);
	}

	
	/**
	 * Set up the action bar, if there is one.
	 */
	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// Show the Up button in the action bar.
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up finishes the activity directly instead of going through onBackPressed.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

}
