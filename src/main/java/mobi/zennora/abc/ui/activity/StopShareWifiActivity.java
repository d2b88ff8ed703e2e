/*
 * Shows a web page in a WebView whose address is the stop-share-wifi URL from the app config with
 * the common query parameters appended. JavaScript is enabled, and StopShareChromeClient and
 * StopShareWebViewClient each receive this activity. The loading image, its animation and the
 * loading text are kept in package-visible fields. sendEmail turns a mailto string into a send
 * intent. The Up button in the action bar behaves like Back.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.MailTo;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.network.CommonQuery;

public class StopShareWifiActivity extends android.support.v7.app.AppCompatActivity  {
	private WebView webView;
	ImageView loadingImage;
	TextView loadingText;
	AnimationDrawable loadingAnimation;
	private String deviceToken;
	private final String logTag = "TB_StopShareWifiActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stop_share_wifi);
		
		// Setup the action bar
		setupActionBar();
		// Load webview
		loadingImage = (ImageView) findViewById(R.id.iv_stopshareloading);
		// The cast needs the layout's image drawable to be an animation list; any other drawable
		// throws ClassCastException here.
		loadingAnimation = (AnimationDrawable)loadingImage.getDrawable();
		loadingText = (TextView) findViewById(R.id.tv_stopshareloading);
		webView = (WebView) findViewById(R.id.wvStopshare);
		webView.setHorizontalScrollBarEnabled(false);
		// Of the web activities in this package, this is the only one that turns JavaScript on.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new StopShareChromeClient(this));
		webView.setWebViewClient(new StopShareWebViewClient(this));
		String url = AppConfigManager.getAppConfig(this).getProtocolUrl().getStopShareWifi();
		deviceToken = CommonQuery.buildCommonParams(this);
		// The base URL is taken to have no query of its own: with base "…/stop" and params
		// "a=1&b=2", the result is "…/stop?a=1&b=2".
		url = url + "?" + deviceToken;
		webView.loadUrl(url);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * mailStr must be a mailto: URI, because MailTo.parse throws ParseException otherwise; its
	 * address, body, subject and cc are copied into an ACTION_SEND intent.
	 */
	void sendEmail(String mailStr) {
		MailTo mailTo = MailTo.parse(mailStr);
		Intent i = new Intent(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { mailTo.getTo() });
		i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
		i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
		i.putExtra(Intent.EXTRA_CC, mailTo.getCc());
		// With the message/rfc822 type, the chooser offers apps that handle mail.
		i.setType("message/rfc822");
		startActivity(i);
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
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up runs the same path as the hardware Back key, and the item is still passed on to
		// super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
