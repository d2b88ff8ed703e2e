package com.cytalor.teebikgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalor.common.AppConfig;
import com.cytalor.common.NetUtil;
import com.cytalor.image.GameImageLoader;
import com.cytalor.model.FeedItem;
import com.cytalor.model.GameItem;
import com.cytalor.widget.NoScrollListView;
import com.cytalor.widget.RoundedCornersImage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import nativesdk.ad.adsdk.AdSdk;

/**
 * Home screen of the games portal (activity twin of home.HomeFragment): banner pager with dots, a
 * horizontal strip of games, and the game list with an Avazu ad every AD_INTERVAL rows; a Facebook
 * native ad sits above the list. The list comes from the API as message 1101 on handler.
 */
public class MainActivity extends Activity implements View.OnClickListener, AdListener {
	/** Every AD_INTERVAL-th row (4, 8, ...) is an ad while ads last. */
	static final int AD_INTERVAL = 4;
	/** Banner pages, one per dot v_dot0..v_dot4. */
	static final int MAX_BANNERS = 5;
	static final int[] DOT_IDS = { ViewIds.v_dot0, ViewIds.v_dot1, ViewIds.v_dot2, ViewIds.v_dot3, ViewIds.v_dot4 };

	/**
	 * Set when a game opened from here reports that it started (PlayStatHandler); the banner ad
	 * shows only while this is true.
	 */
	public static boolean fbAdEnabled = false;

	Handler handler = new MainHandler(this);
	ProgressDialog progressDialog;
	private Timer timeoutTimer;
	private ScheduledExecutorService bannerExecutor;

	GameImageLoader imageLoader;
	ViewPager bannerPager;
	int scrollIndex;
	final List<View> bannerViews = new ArrayList<View>();
	final List<View> dotViews = new ArrayList<View>();
	private GridView stripView;
	private NoScrollListView listView;
	private RelativeLayout emptyView;
	AdGameListAdapter listAdapter;

	final ArrayList<FeedItem> gameItems = new ArrayList<FeedItem>();
	final ArrayList<FeedItem> fbItems = new ArrayList<FeedItem>();
	final ArrayList<FeedItem> adItems = new ArrayList<FeedItem>();
	ArrayList<FeedItem> mergedItems = new ArrayList<FeedItem>();

	View fbAdView;
	private NativeAd nativeAd;
	private boolean fbAdReady;
	private ImageView fbIcon;
	private TextView fbTitle;
	private TextView fbBody;
	private TextView fbInstall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.cytalor_main);
		imageLoader = new GameImageLoader(this);
		try {
			StatService.startStatService(this, AppConfig.statAppKey, "2.1.0");
		} catch (MtaSDkException e) {
			Log.e("AndroidTest", "MTA start failed -----------------------");
		}
		Properties prop = new Properties();
		prop.setProperty("source", AppConfig.environment);
		StatService.trackCustomKVEvent(this, "launch", prop);

		bannerPager = (ViewPager) findViewById(ViewIds.vp);
		bannerPager.setOnPageChangeListener(new DotPageChangeListener(this));
		for (int id : DOT_IDS) {
			dotViews.add(findViewById(id));
		}
		stripView = (GridView) findViewById(ViewIds.gridView);
		stripView.setOnItemSelectedListener(new ItemSelectionLogger(this));
		listView = (NoScrollListView) findViewById(ViewIds.listview);
		listView.setOnItemClickListener(new MainItemClickListener(this));
		emptyView = (RelativeLayout) findViewById(ViewIds.view_empty);
		((TextView) findViewById(ViewIds.txNewGame)).setText(getString(StringIds.new_games));
		findViewById(ViewIds.btn_mylist).setOnClickListener(this);
		findViewById(ViewIds.btn_gamelist).setOnClickListener(this);
		findViewById(ViewIds.tx_more).setOnClickListener(this);

		fbAdView = findViewById(ViewIds.fb_ad_view);
		fbIcon = (ImageView) findViewById(ViewIds.iv_fb_appIcon);
		fbTitle = (TextView) findViewById(ViewIds.tx_fb_title);
		fbBody = (TextView) findViewById(ViewIds.tx_fb_introduce);
		fbInstall = (TextView) findViewById(ViewIds.tx_fb_install);
		findViewById(ViewIds.iv_fb_close).setOnClickListener(new DismissClickListener(this));
		fbAdView.setVisibility(View.GONE);

		checkNetwork();
	}

	@Override
	protected void onResume() {
		super.onResume();
		fbAdView.setVisibility(fbAdReady && fbAdEnabled ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new executor each time: onStop shuts the old one down.
		bannerExecutor = Executors.newSingleThreadScheduledExecutor();
		bannerExecutor.scheduleAtFixedRate(new BannerTick(this), 3, 3, TimeUnit.SECONDS);
	}

	@Override
	protected void onStop() {
		bannerExecutor.shutdown();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		dismissLoadingDialog();
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
		}
		if (bannerExecutor != null) {
			bannerExecutor.shutdownNow();
		}
		handler.removeMessages(1001);
		handler.removeMessages(1004);
		handler.removeMessages(1101);
		handler.removeMessages(1102);
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(MenuIds.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == ViewIds.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_mylist) {
			startActivity(new Intent(this, HistoryActivity.class));
		} else if (v.getId() == ViewIds.btn_gamelist || v.getId() == ViewIds.tx_more) {
			startActivity(new Intent(this, GroupActivity.class));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Back from the Wi-Fi settings (WifiSettingsDialogListener): check again.
		if (requestCode == 1004) {
			handler.sendEmptyMessage(1004);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Offline: the empty view and a dialog that opens the Wi-Fi settings or leaves. Online: the
	 * game list, the list ads and the banner ad load together.
	 */
	void checkNetwork() {
		if (!NetUtil.isNetworkAvailable(this)) {
			emptyView.setVisibility(View.VISIBLE);
			new AlertDialog.Builder(this).setTitle(StringIds.net_title).setMessage(StringIds.net_set)
					.setCancelable(false)
					.setPositiveButton(StringIds.net_yes, new WifiSettingsDialogListener(this))
					.setNegativeButton(StringIds.net_no, new ExitDialogListener(this)).show();
			return;
		}
		emptyView.setVisibility(View.GONE);
		showLoadingDialog();
		NetUtil.fetchAsync(NetUtil.buildApiUrl(this), 1101, handler);
		AdSdk.getAdRawData(this, AppConfig.appId, "", 5, 1, "google", new AdLoadListener(this));
		loadFbAd();
	}

	private void showLoadingDialog() {
		dismissLoadingDialog();
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("");
		progressDialog.setMessage(getString(StringIds.message_loading));
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// After 20 s without an answer, TimeoutTimerTask posts 1001 (retry dialog).
		timeoutTimer = new Timer();
		timeoutTimer.schedule(new TimeoutTimerTask(this), 20000L);
	}

	void dismissLoadingDialog() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * The API answers with a JSON array of games; text that does not parse leaves the list as it
	 * was.
	 */
	void parseGameList(String json) {
		JSONArray array;
		try {
			array = new JSONArray(json);
		} catch (JSONException e) {
			Log.e("AndroidTest", "game list: " + e);
			return;
		}
		gameItems.clear();
		for (int i = 0; i < array.length(); i++) {
			if (array.optJSONObject(i) == null) {
				continue;
			}
			FeedItem item = new FeedItem();
			item.type = 0;
			item.gameItem = GameItem.fromJson(array.optJSONObject(i));
			gameItems.add(item);
		}
	}

	/**
	 * Rows 4, 8, ... hold the ads in order while ads last; every game keeps its place in order.
	 * Ten games and two ads give game 0-3, ad 0, game 4-6, ad 1, game 7-9.
	 */
	void mergeGamesAndAds() {
		ArrayList<FeedItem> merged = new ArrayList<FeedItem>();
		int game = 0;
		int ad = 0;
		for (int row = 0; game < gameItems.size(); row++) {
			if (row != 0 && row % AD_INTERVAL == 0 && ad < adItems.size()) {
				merged.add(adItems.get(ad++));
			} else {
				merged.add(gameItems.get(game++));
			}
		}
		mergedItems = merged;
	}

	/**
	 * Banner pages and dots for the first games, the horizontal strip, then the list.
	 */
	void updateUi() {
		bannerViews.clear();
		ArrayList<GameItem> games = new ArrayList<GameItem>();
		for (FeedItem item : gameItems) {
			games.add(item.gameItem);
		}
		int banners = Math.min(MAX_BANNERS, games.size());
		for (int i = 0; i < banners; i++) {
			RoundedCornersImage page = new RoundedCornersImage(this);
			page.setScaleType(ImageView.ScaleType.CENTER_CROP);
			page.setImageResource(DrawableIds.defaut_pic);
			imageLoader.displayImage(games.get(i).bannerUrl, page, false);
			page.setOnClickListener(new BannerClickListener(this, games.get(i)));
			bannerViews.add(page);
		}
		for (int i = 0; i < dotViews.size(); i++) {
			dotViews.get(i).setVisibility(i < banners ? View.VISIBLE : View.GONE);
			dotViews.get(i).setBackgroundResource(i == 0 ? DrawableIds.dot_focused : DrawableIds.dot_normal);
		}
		scrollIndex = 0;
		bannerPager.setAdapter(new BannerPagerAdapter(bannerViews));

		float density = getResources().getDisplayMetrics().density;
		int columnWidth = (int) (120 * density);
		stripView.setLayoutParams(new LinearLayout.LayoutParams(columnWidth * games.size(),
				LinearLayout.LayoutParams.WRAP_CONTENT));
		stripView.setColumnWidth(columnWidth);
		stripView.setNumColumns(games.size());
		stripView.setAdapter(new HorizontalGameAdapter(this, games));
		setupGameList();
	}

	/**
	 * Builds the list adapter once, then hands it each new merged list.
	 */
	void setupGameList() {
		if (mergedItems.isEmpty()) {
			return;
		}
		if (listAdapter == null) {
			listAdapter = new AdGameListAdapter(this, this, mergedItems, LayoutIds.game_list_item,
					new String[] { "gameIcon", "name", "introduce", "play" },
					new int[] { ViewIds.iv_gamepic, ViewIds.tx_gamename, ViewIds.tx_introduce, ViewIds.tx_play });
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.setItems(mergedItems);
			listAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Requests a new banner ad; a result for an older request is ignored.
	 */
	void loadFbAd() {
		fbAdReady = false;
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		nativeAd = new NativeAd(this, AppConfig.appName);
		nativeAd.setAdListener(this);
		nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (ad != nativeAd) {
			return;
		}
		NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), fbIcon);
		fbTitle.setText(nativeAd.getAdTitle());
		fbBody.setText(nativeAd.getAdBody());
		fbInstall.setText(nativeAd.getAdCallToAction());
		List<View> clickable = new ArrayList<View>();
		clickable.add(fbTitle);
		clickable.add(fbBody);
		clickable.add(fbInstall);
		nativeAd.registerViewForInteraction(fbAdView, clickable);
		fbAdReady = true;
		fbAdView.setVisibility(fbAdEnabled ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		Log.e("AndroidTest", "fb ad: " + (error == null ? null : error.getErrorMessage()));
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	/**
	 * Banner auto-scroll tick (executor thread); PageAutoScroller needs at least one page.
	 */
	static class BannerTick implements Runnable {
		final MainActivity activity;
		final PageAutoScroller scroller;

		BannerTick(MainActivity activity) {
			this.activity = activity;
			this.scroller = new PageAutoScroller(activity);
		}

		@Override
		public void run() {
			if (!activity.bannerViews.isEmpty()) {
				scroller.run();
			}
		}
	}
}
