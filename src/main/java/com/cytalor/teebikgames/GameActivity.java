/*
 * Hosts a game page in a WebView with JavaScript, script-opened windows and DOM storage enabled.
 * The page URL comes from the intent, or a fixed page in debug mode, and is also passed to an
 * AdJumpManager. The boolean "adv" extra selects the mode. When it is false, connectivity is
 * checked first and the page either loads or a dialog offers Wi-Fi settings. When it is true,
 * nothing is loaded into the WebView here. The same flag changes how Back behaves. A 1001 activity
 * result becomes message 101 on resultHandler, and isMarketUrl classifies app-store links by host
 * or scheme.
 */
package com.cytalor.teebikgames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cytalor.common.AdJumpManager;
import com.cytalor.common.NetUtil;

import nativesdk.ad.adsdk.app.AdJumpListener;
import nativesdk.ad.adsdk.app.AdViewStateListener;
import nativesdk.ad.adsdk.modules.webviewad.AvazuAdView;

public class GameActivity extends Activity implements
		AdJumpListener, AdViewStateListener {

	RelativeLayout adLayout;
	WebView webView = null;
	private AdJumpManager loader;
	private String url = "";
	/**
	 * Read from the "adv" extra (default false); decides whether onCreate loads the page and which
	 * Back-key branch runs.
	 */
	private boolean isAdv = false;
	String pendingUrl = "";
	String source = "";
	/**
	 * Only read in onKeyDown: when true and web history exists, Back asks before exiting instead
	 * of going back a page.
	 */
	boolean exitPrompted = false;
	Handler handler = new PlayStatHandler(this);
	/**
	 * Receives message 101 when an activity started with request code 1001 returns.
	 */
	Handler resultHandler = new GameHandler(this);
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.game_main);

		// The bar's range is set to 0..100 here; the field itself is declared further down.
		progressBar  = (ProgressBar)this.findViewById(ViewIds.pb);
		progressBar.setMax(100);
		webView = (WebView) findViewById(ViewIds.webView01);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// LOAD_DEFAULT lets the WebView use its cache according to the HTTP cache headers.
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		// HTML 5 DOM Storage support
		webSettings.setDomStorageEnabled(true);

		Intent intent = this.getIntent();
		int debug = intent.getIntExtra("debug", 0);
		if (debug == 0) {
			this.url = intent.getStringExtra("Url");
		} else {
			this.url = "http://www.games.example/games/AliensAttack/play.html";
		}
		source = intent.getStringExtra("Source");
		// Missing extras are turned into empty strings so later uses, such as Uri.parse and the
		// log line, never see null.
		if (source == null) {
			source = "";
		}
		if(url == null)
		{
			url = "";
		}
		Uri uri = Uri.parse(this.url);

		// Created in both modes, so the ad manager gets the URL even when the WebView does not
		// load it.
		loader = new AdJumpManager(this, this);
		loader.openUrl(this.url);

		isAdv = intent.getBooleanExtra("adv", false);
		Log.d("AndroidTest", "strUrl is " + url);
		if (!isAdv) {
			checkNetworkAndLoad();
		}

		webView.setWebViewClient(new GameWebViewClient(this));

		adLayout = (RelativeLayout) findViewById(ViewIds.ad_layout);
		if (isAdv) {

		} else {

		}
		// Exposes JsBridge to page scripts as a global object named h5game.
		webView.addJavascriptInterface(new JsBridge(this), "h5game");
		webView.setWebChromeClient(new WebChromeClient());
		// This call replaces the plain WebChromeClient set just above, so only GameWebChromeClient
		// receives callbacks.
		webView.setWebChromeClient(new GameWebChromeClient(this));
		 
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			Log.v("AndroidTest", "getConfiguration --- ");
			super.onConfigurationChanged(newConfig);

			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				Log.v("AndroidTest",
						"onConfigurationChanged_ORIENTATION_LANDSCAPE");
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				Log.v("AndroidTest",
						"onConfigurationChanged_ORIENTATION_PORTRAIT");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MenuIds.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == ViewIds.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isAdv) {
			// In adv mode Back walks the web history first and closes the screen only when there
			// is none.
			if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
				webView.goBack();
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {

				// No return here, so control falls through to the default handling at the end of
				// the method.
				this.finish();
			}

		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// The exit prompt is checked before plain back navigation, so with exitPrompted
				// set Back never just goes back a page.
				if (webView.canGoBack() && exitPrompted) {

					new com.cytalor.widget.IOSAlertDialog(this)
							.builder()
							.setTitle("HINT")
							.setMsg("Will you exit game?")
							.setPositiveButton("OK", new ExitClickListener(this))

							.setNegativeButton("Cancel", new NoOpClickListener(this)).show();
					// Returning true consumes Back while the dialog decides.
					return true;

				} 

				else if (webView.canGoBack()) {
					Log.d("AndroidTest", "can go back");
					webView.goBack();
					return true;
				} else {
					// Swaps in a blank page so the game page is unloaded before the activity
					// closes.
					webView.loadUrl("about:blank");
					Log.d("AndroidTest", "finish directly");
					this.finish();
				}
			} else {
				return super.onKeyDown(keyCode, event);

			}
		}

		// Reached after finish() in either mode and for keys other than Back in adv mode.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		switch (requestCode) {
		// Only request code 1001 is acted on; every result still goes to super afterwards.
		case 1001: {
			this.resultHandler.sendEmptyMessage(101);
			break;
		}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private static String SEPARATOR = ";";

	/**
	 * Loads url only when NetUtil reports a network; otherwise the dialog's buttons go to
	 * WifiSettingsListener or CancelFinishListener and nothing is loaded.
	 */
	final void checkNetworkAndLoad() {
		if (!NetUtil.isNetworkAvailable(this)) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this,
					AlertDialog.THEME_HOLO_LIGHT)
					.setTitle(StringIds.net_title)
					.setMessage(StringIds.net_set);

			// Non-cancelable, so Back or an outside tap cannot dismiss it and the user must pick a
			// button.
			alert.setCancelable(false);

			alert.setPositiveButton(StringIds.net_yes,
					new WifiSettingsListener(this))
					.setNeutralButton(StringIds.net_no, new CancelFinishListener(this))
					.show();
		} else {
			this.webView.loadUrl(url);
		}
	}

	ProgressBar progressBar;
	@Override
	public void onLoadAdStart(AvazuAdView view) {
	}

	@Override
	public void onLoadAdFinish(AvazuAdView view) {
	}

	@Override
	public boolean onLoadAdError(AvazuAdView view, String err) {
		// Returns true for every error, whatever err says.
		return true;
	}

	@Override
	public void onJumpToMarketSuccess() {
		Log.e("AndroidTest", "onJumpToMarketSuccess ------------");
	}

	@Override
	public void onJumpToMarketFail() {
		Log.e("AndroidTest", "onJumpToMarketFail()");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	static boolean isMarketUrl(String url) {
		boolean result = false;
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			String host = uri.getHost();
			result = "play.google.com".equals(host)
					|| "market.android.com".equals(host)
					|| "market".equals(scheme);
		}
		return result;
	}
}
