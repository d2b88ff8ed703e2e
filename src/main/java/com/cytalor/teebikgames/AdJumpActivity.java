/*
 * Opens an ad URL in a screen that reacts to ad-jump callbacks. The URL comes from the launching
 * intent's "Url" extra, or a fixed page when the "debug" int extra is nonzero. It is handed to an
 * AdJumpManager that receives this activity for both constructor arguments. The ad-view callbacks
 * only log. A successful market jump closes the screen; a failed one logs and leaves it open.
 */
package com.cytalor.teebikgames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.cytalor.common.AdJumpManager;

import nativesdk.ad.adsdk.app.AdJumpListener;
import nativesdk.ad.adsdk.app.AdViewStateListener;
import nativesdk.ad.adsdk.modules.webviewad.AvazuAdView;

public class AdJumpActivity extends Activity implements AdJumpListener,
		AdViewStateListener {
	private AdJumpManager loader;
	/**
	 * Holds the "Url" extra as read in onCreate; getStringExtra yields null when that extra is
	 * absent.
	 */
	private String url = "";

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.ad_jump);

		Intent intent = this.getIntent();
		// A missing "debug" extra reads as 0, so normal launches take the "Url" branch and any
		// nonzero value selects the fixed page.
		int debug = intent.getIntExtra("debug", 0);
		if (debug == 0) {
			this.url = intent.getStringExtra("Url");
		} else {
			this.url = "http://www.games.example/games/AliensAttack/play.html";
		}
		Uri uri = Uri.parse(this.url);

		// Built only after url is set, because openUrl is given that URL immediately.
		loader = new AdJumpManager(this, this);
		loader.openUrl(this.url);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Any exception here, including from the super call, is swallowed so the callback never
		// throws.
		try {
			Log.v("AndroidTest", "getConfiguration --- ");
			super.onConfigurationChanged(newConfig);

			// An orientation that is neither landscape nor portrait logs nothing.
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
	public void onLoadAdStart(AvazuAdView view) {

		Log.e("AndroidTest", "onLoadAdStart");
	}

	@Override
	public void onLoadAdFinish(AvazuAdView view) {
		Log.e("AndroidTest", "onLoadAdFinish");
	}

	@Override
	public boolean onLoadAdError(AvazuAdView view, String err) {
		Log.e("AndroidTest", "onLoadAdError");
		// Returns true for every error, whatever err says.
		return true;
	}

	@Override
	public void onJumpToMarketSuccess() {
		Log.e("AndroidTest", "onJumpToMarketSuccess ------------");
		// Closing after a successful jump means Back will not return to this screen.
		this.finish();
	}

	@Override
	public void onJumpToMarketFail() {
		Log.e("AndroidTest", "onJumpToMarketFail()");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
