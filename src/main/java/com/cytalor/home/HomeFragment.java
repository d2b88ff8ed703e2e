/*
 * Home screen fragment that loads a game list from the API and a batch of Facebook native ads,
 * interleaves them, and shows them in a list sized to its full content, plus a closable banner ad.
 * refreshContent starts three loads together: the banner NativeAd, the API fetch (answered as
 * message 1101 through HomeHandler under a loading dialog and a 20-second timeout), and a
 * NativeAdsManager batch. onGameListLoaded and onAdsLoaded each rebuild mergedItems and refresh
 * the adapter, so whichever finishes last sees both lists. Loading runs when the fragment is
 * resumed and visible while listDirty holds.
 */
package com.cytalor.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.cytalor.common.AppConfig;
import com.cytalor.common.NetUtil;
import com.cytalor.database.HistoryDbHelper;
import com.cytalor.image.GameImageLoader;
import com.cytalor.model.AdEntry;
import com.cytalor.model.FeedItem;
import com.cytalor.teebikgames.GroupActivity;
import com.cytalor.teebikgames.HistoryActivity;
import com.cytalor.teebikgames.LayoutIds;
import com.cytalor.teebikgames.StringIds;
import com.cytalor.teebikgames.ViewIds;
import com.cytalor.widget.NoScrollListView;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import nativesdk.ad.adsdk.AdSdk;
import nativesdk.ad.adsdk.app.FetchRawDataListener;

public class HomeFragment extends Fragment implements View.OnClickListener, AdListener, NativeAdsManager.Listener {
	
	/**
	 * Set in onCreateView and cleared in onDestroy, giving other code a static route to the live
	 * fragment.
	 */
	static public HomeFragment instance;
	ViewPager viewPager;
	FetchRawDataListener rawDataListener;
	/**
	 * gameItems holds the API rows and adItems holds the Facebook rows plus cachedItems.
	 * mergedItems is their interleaved result, and both the adapter and the item click handler
	 * index it.
	 */
	public ArrayList<FeedItem> gameItems = new ArrayList<>(), adItems = new ArrayList<>(), mergedItems = new ArrayList<>();
	private ArrayList<FeedItem> cachedItems = new ArrayList<>();
	public HorizontalScrollView horizontalScroll;
	GameImageLoader imageLoader;
	public GridView gridView;
	/**
	 * Static gate for the banner: onResume shows it only when this is true and an ad is bound, and
	 * the close button clears it.
	 */
	public static boolean adEnabled = false;
	/**
	 * One ad goes in every adInterval rows. mergeAdsAndGames divides by it, so it must not be 0.
	 */
	public static int adInterval = 4;
	/*
	 * For Loop Carousel
	 */
	private ScheduledExecutorService refreshExecutor;
	List<ImageView> pageIndicators;
	int pageCount;
	private boolean needsLoad;
	private boolean adsLoaded;
	/**
	 * Static, with the game's id, so they survive leaving for a game; onResume ends the playtime
	 * event when it is true.
	 */
	public static boolean playing = false;
	private static String playingGameId;
	
	/*
	 * For FB
	 */
	private NativeAdsManager adsManager;
	/**
	 * The banner ad requested last. onAdLoaded ignores callbacks from any other ad, including the
	 * batch ads that share this listener.
	 */
	private NativeAd nativeAd;
	private ImageView adIcon;
	private TextView adTitle;
	private TextView adBody;
	private TextView adInstall;
	private ImageView adClose;
	private AdChoicesView adChoicesView;
	/**
	 * Views the banner registers as clickable: title, body and install label, filled by
	 * initAdViews. The icon and close button are left out.
	 */
	private List<View> adClickableViews = new ArrayList<>();
	/**
	 * Set at the end of onAdLoaded, and onResume shows the banner only when this and adEnabled are
	 * both true.
	 */
	private boolean adReady;
	RelativeLayout adContainer;
	/* views info */
	private View rootView;
	
	/* game list */
	private NoScrollListView gameListView;
	private TextView newGamesTitle, moreText;
	GameListAdapter gameAdapter;
	private RelativeLayout emptyView;
	private TextView titleView;
	private ImageView gameListButton, myListButton;
	
	/* db */
	private HistoryDbHelper historyDb;
	private SQLiteDatabase database;
	
	/* net loading */
	Handler handler = new HomeHandler(this);
	/**
	 * Created together with timeoutTimer in showLoadingDialog, and released together by
	 * dismissLoading, onStop and onDestroy.
	 */
	private ProgressDialog loadingDialog;
	private Timer timeoutTimer;
	/**
	 * Starts true so the first visible resume loads. It is cleared only when the adapter is first
	 * created, after which visibility no longer triggers a reload.
	 */
	private boolean listDirty = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(LayoutIds.fragment_main, container, false);
		this.rootView = rootView;
		instance = this;
		// initAdViews reads this.rootView, so it must follow the assignment above.
		initAdViews();
		needsLoad = true;
		// MTA
		try {
			StatService.startStatService(getActivity(), AppConfig.statAppKey, "2.1.0");
		} catch (MtaSDkException e) {
			Log.e("AndroidTest", "MTA start failed -----------------------");
		}
		Properties prop = new Properties();
		prop.setProperty("source", AppConfig.environment);
		StatService.trackCustomKVEvent(getActivity(), "launch", prop);
		AdSdk.getAdRawData(getActivity(), AppConfig.appId, "", 5, 1, "google", rawDataListener);
		this.historyDb = new HistoryDbHelper(getActivity());
		this.database = historyDb.getWritableDatabase();
		imageLoader = new GameImageLoader(getActivity());
		this.pageIndicators = new ArrayList<>();
		this.emptyView = (RelativeLayout) rootView.findViewById(ViewIds.view_empty);
		this.titleView = (TextView) rootView.findViewById(ViewIds.tx_fb_title);
		this.myListButton = (ImageView) rootView.findViewById(ViewIds.btn_mylist);
		myListButton.setOnClickListener(this);
		this.moreText = (TextView) rootView.findViewById(ViewIds.tx_more);
		moreText.setOnClickListener(this);
		this.newGamesTitle = (TextView) rootView.findViewById(ViewIds.txNewGame);
		newGamesTitle.setText(getResources().getString(StringIds.new_games));
		this.gameListButton = (ImageView) rootView.findViewById(ViewIds.btn_gamelist);
		gameListButton.setOnClickListener(this);
		this.viewPager = (ViewPager) rootView.findViewById(ViewIds.vp);
		this.horizontalScroll = (HorizontalScrollView) rootView.findViewById(ViewIds.scrollView);
		this.gridView = (GridView) rootView.findViewById(ViewIds.gridView);
		this.gameListView = (NoScrollListView) rootView.findViewById(ViewIds.listview);
		gameListView.setOnItemClickListener(new GameItemClickListener(this));
		
		return rootView;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == ViewIds.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onStart() {
		// Each start creates a single-thread executor that runs CarouselTask every 3 s after a 3 s
		// delay, and onStop shuts it down.
		refreshExecutor = Executors.newSingleThreadScheduledExecutor();

		refreshExecutor.scheduleAtFixedRate(new CarouselTask(this), 3, 3, TimeUnit.SECONDS);

		super.onStart();
	}
	
	@Override
	public void onStop() {

		Log.e("AndroidTest", "on stop timer is shutdown ");
		refreshExecutor.shutdown();

		super.onStop();
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_mylist) {
			startActivity(new Intent(getActivity(), HistoryActivity.class));
		} else if (v.getId() == ViewIds.btn_gamelist || v.getId() == ViewIds.tx_more) {
			startActivity(new Intent(getActivity(), GroupActivity.class));
		}
	}
	
	private void startLoading() {
		sendLoadMessage();
		showLoadingDialog();
	}
	
	private void sendLoadMessage() {
		String url = NetUtil.buildApiUrl(getActivity());
		// The reply comes back to handler tagged 1101, which leads to onGameListLoaded.
		NetUtil.fetchAsync(url, 1101, handler);
	}
	
	private void showLoadingDialog() {
		// A load still pending takes its dialog and timer with it.
		dismissLoading();
		loadingDialog = new ProgressDialog(getActivity());
		loadingDialog.setTitle("");
		loadingDialog.setMessage(getString(StringIds.message_loading));
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		
		timeoutTimer = new Timer();
		// A new Timer is made for each load, because dismissLoading cancels the previous one and a
		// cancelled Timer cannot schedule again.
		scheduleTimeout();
	}
	
	private void scheduleTimeout() {
		// After 20000 ms, LoadTimeoutTask posts message 1001 from the Timer's thread, unless
		// dismissLoading cancels it first.
		timeoutTimer.schedule(new LoadTimeoutTask(this), 20000L);
	}
	
	/**
	 * Message 1101: the API's JSON array of games becomes the game rows, merged with the ads
	 * loaded so far.
	 */
	final void onGameListLoaded(String json) {
		dismissLoading();
		// Rows are rebuilt from scratch. A JSON error keeps the rows parsed before it, and the
		// merge still runs on them.
		gameItems.clear();
		try {
			org.json.JSONArray array = new org.json.JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				FeedItem item = new FeedItem();
				item.type = 0;
				item.gameItem = com.cytalor.model.GameItem.fromJson(array.getJSONObject(i));
				gameItems.add(item);
			}
		} catch (org.json.JSONException e) {
			Log.e("AndroidTest", "game list: " + e);
		}
		mergeAdsAndGames();
		updateGameList();
	}

	/**
	 * Message 1001 (no answer within 20 s): the loading dialog goes and the empty view shows.
	 */
	final void onLoadTimeout() {
		dismissLoading();
		// A timeout after games have already loaded keeps the list and only drops the dialog.
		if (gameItems.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void dismissLoading() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	final void onNetworkSettingsClosed() {
		refreshContent();
	}

	private void updateGameList() {
		
		// Nothing is bound while mergedItems is empty, so the adapter is created only once at
		// least one game exists.
		if (!this.mergedItems.isEmpty()) {
			if (gameAdapter == null) {
				gameAdapter = new GameListAdapter(this, getActivity(), mergedItems, LayoutIds.game_list_item, new String[] { "gameIcon",
						"name","introduce","play" }, new int[] { ViewIds.iv_gamepic,ViewIds.tx_gamename,ViewIds.tx_introduce,ViewIds.tx_play });
					gameListView.setAdapter(gameAdapter);
					listDirty = false;
					Log.e("AndroidTest", "setAdapter ---- and size is "+this.mergedItems.size());
					fitListViewToContent(gameListView);
				
			} else {
				Log.e("AndroidTest", "update with the latest data ---- "+this.mergedItems.size());
				// setItems is needed because mergeAdsAndGames may replace mergedItems with a
				// clone, which would leave the adapter on the old list.
				gameAdapter.setItems(this.mergedItems);
				gameAdapter.notifyDataSetChanged();
				fitListViewToContent(gameListView);
				
			}
		}
	}
	
	private void loadFbAds() {
		Log.e("AndroidTest", "getFB  ------------------------------");
		// Requests up to 10 ads in one batch, and the result arrives in onAdsLoaded.
		adsManager = new NativeAdsManager(getActivity(), AppConfig.appChannel, 10);
		adsManager.setListener(this);
		adsManager.loadAds();
	}
	
	@Override
	public void onAdsLoaded() {
		Log.d("AndroidTest", "--------fb ads is "+adsManager.getUniqueNativeAdCount());
		this.adItems.clear();
		try {
			
			for (int i = 0; i < adsManager.getUniqueNativeAdCount(); i++) {
				NativeAd ad = adsManager.nextNativeAd();
				// Each batch ad gets this fragment as its listener, and onAdLoaded ignores them
				// because none is nativeAd.
				ad.setAdListener(this);
				FeedItem adItem = new FeedItem();
				AdEntry ae = new AdEntry();
				ae.adId = "";
				ae.packageName = "";
				ae.category = "";
				ae.rating = "";
				ae.size = "";
				ae.downloads = "";
				ae.url = ad.getAdChoicesLinkUrl();
				ae.body = ad.getAdBody();
				ae.iconUrl = ad.getAdIcon().getUrl();
				ae.bannerUrl = "";
				ae.impressionUrl = "";
				ae.title = ad.getAdTitle();
				ae.version = "";
				ae.adSource = 2;
				ae.nativeAd = ad;
				adItem.type = 2;
				adItem.adItem = ae;
				adItems.add(adItem);
				Log.i("AndroidTest", "add fb over");
			}
			
		} catch (Exception e) {
			Log.e("AndroidTest", e.toString());
			e.printStackTrace();
		}
		addCachedItems();
		Log.e("AndroidTest", "-----------fb is ok");
		adsLoaded = true;
		Log.e("AndroidTest", "load apx ok");
		mergeAdsAndGames();
		Log.i("AndroidTest", "length  is "+adItems.size());
		updateGameList();
	}
	
	/**
	 * A failed batch leaves adItems as it was, so the game list merges with whatever ads it
	 * already held.
	 */
	@Override
	public void onAdError(AdError error) {

	}
	
	/**
	 * A failed banner load leaves adReady unchanged.
	 */
	@Override
	public void onError(Ad ad, AdError error) {

	}
	
	private void addCachedItems() {
		adItems.addAll(cachedItems);
	}
	
	private void initAdViews() {
		adContainer = (RelativeLayout) rootView.findViewById(ViewIds.fb_ad_view);
		adIcon = (ImageView) rootView.findViewById(ViewIds.iv_fb_appIcon);
		adTitle = (TextView) rootView.findViewById(ViewIds.tx_fb_title);
		adBody = (TextView) rootView.findViewById(ViewIds.tx_fb_introduce);
		adInstall = (TextView) rootView.findViewById(ViewIds.tx_fb_install);
		adClose = (ImageView) rootView.findViewById(ViewIds.iv_fb_close);
		adClickableViews.clear();
		adClickableViews.add(adTitle);
		adClickableViews.add(adBody);
		adClickableViews.add(adInstall);
		adClose.setOnClickListener(new AdCloseListener(this));
	}
	
	final void loadNativeAd() {
		// Create a native ad request.
		nativeAd = new NativeAd(getActivity(), AppConfig.appName);
		// Set a listener to get notified on changes or when the user interact
		// with the ad.
		nativeAd.setAdListener(this);

		// Initiate a request to load an ad.
		nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
	}
	
	@Override
	public void onAdClicked(Ad ad) {
		
	}
	
	@Override
	public void onAdLoaded(Ad ad) {
		// Only handle the ad that was requested last
		if (nativeAd == null || nativeAd != ad || getActivity() == null || ad == null) {
			return;
		}
		// Unregister last ad
		nativeAd.unregisterView();
		adReady = false;
		// The badge is created once, with the first ad, and kept for later ones.
		if (adChoicesView == null) {
			adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
			adContainer.addView(adChoicesView, 0);
		}

		// Download and display ad icon.
		NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);

		// Setting the Text.
		adTitle.setText(nativeAd.getAdTitle());
		adBody.setText(nativeAd.getAdBody());
		adInstall.setText(nativeAd.getAdCallToAction());

		// Register the Title and Call to Action to the ad.
		nativeAd.registerViewForInteraction(adContainer, adClickableViews);
		adReady = true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adReady && adEnabled) {
			adContainer.setVisibility(View.VISIBLE);
		} else if (adContainer != null) {
			adContainer.setVisibility(View.GONE);
		}
		// Resuming closes the open playtime event, pairing the end call in endPlaytime with the
		// begin call in startPlaytime.
		if (playing) {
			endPlaytime();
		}
		// A resumed but hidden fragment leaves loading to setUserVisibleHint, which loads once the
		// fragment is both visible and resumed.
		if (this.getUserVisibleHint()) {
			loadWhenVisible();
		}
	}
	
	public void startPlaytime(String gameId) {
		playingGameId = gameId;
		playing = true;
		// MTA
		try {
			StatService.startStatService(getActivity(), AppConfig.statAppKey, "2.1.0");
		} catch (MtaSDkException e) {
			Log.e("AndroidTest", "MTA start failed -----------------------");
		}
		Properties prop = new Properties();
		prop.setProperty("gameId", gameId);
		// endPlaytime closes this event using the same event name and gameId property.
		StatService.trackCustomBeginKVEvent(getActivity(), "playtime", prop);
	}
	
	public void endPlaytime() {
		playing = false;
		// MTA
		try {
			StatService.startStatService(getActivity(), AppConfig.statAppKey, "2.1.0");
		} catch (MtaSDkException e) {
			Log.e("AndroidTest", "MTA start failed -----------------------");
		}
		Properties prop = new Properties();
		prop.setProperty("gameId", playingGameId);
		StatService.trackCustomEndKVEvent(getActivity(), "playtime", prop);
	}
	
	/**
	 * Interleaves ads into the games. Each position that is a non-zero multiple of adInterval
	 * takes the next ad while ads last, and every other position takes the next game. With
	 * adInterval 4, 9 games and 3 ads, gameSize/adInterval is 2, which is not above 3, so
	 * totalSize is 9+2=11. Positions 4 and 8 get ads 0 and 1, the other nine positions get games 0
	 * to 8, and ad 2 goes unused.
	 */
	private void mergeAdsAndGames() {
		if (AppConfig.getLogLevel() >= AppConfig.levelVerbose) {
			Log.e("AndroidTest", "---merge game and Ad----"+adItems.size()+"game size is "+gameItems.size());
		}
		mergedItems.clear();
		if (gameItems.size() == 0) {
			return;
		}
		if (adItems.size() == 0) {
			// clone gives mergedItems a new list object, which is why updateGameList hands the
			// list to the adapter again.
			mergedItems = (ArrayList<FeedItem>) gameItems.clone();
			return;
		}	
		int adSize = adItems.size();
		int gameSize = gameItems.size();
		int totalSize;
		// If the games fill more intervals than there are ads, every ad is used once; otherwise
		// one ad goes in per full interval. For example, 13 games, 2 ads and interval 4 give 3 >
		// 2, so totalSize is 15, with ads at positions 4 and 8 and games 10 to 12 at positions 12
		// to 14.
		if (gameSize/adInterval > adSize) {
			totalSize = gameSize+adSize;
		} else {
			totalSize = gameSize + gameSize/adInterval;
		}
		
		if (AppConfig.getLogLevel() >= AppConfig.levelVerbose) {
			Log.e("AndroidTest", "totalSize is "+totalSize);
			Log.e("AndroidTest", "game's size is "+gameSize);
			Log.e("AndroidTest", "ad's size is "+adSize);
		}
		for (int i=0; i < totalSize; i++) {
			if (i%adInterval == 0 && i!=0 && i/adInterval <= adSize) {
				mergedItems.add(adItems.get(i/adInterval-1));
				if (AppConfig.getLogLevel() >= AppConfig.levelVerbose) {
					Log.e("AndroidTest", "insert ad and pos is " + i);
				}
			} else {
				// While ads last, i/adInterval ads come before position i, so the game index is i
				// - i/adInterval. After they run out, all adSize ads come before it.
				if (i/adInterval <= adSize) {
					mergedItems.add(gameItems.get(i-i/adInterval));
				} else {
					mergedItems.add(gameItems.get(i-adSize));
				}
			}
		}
	}
	
	/**
	 * Without a network only the empty view shows. Otherwise the banner, game list and ad batch
	 * loads start together, and either list callback can arrive first, because both re-merge.
	 */
	private void refreshContent() {
		if (!NetUtil.isNetworkAvailable(getActivity())) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			needsLoad = false;
			loadNativeAd();
			startLoading();
			loadFbAds();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode) {
		case 1004:
			handler.sendEmptyMessage(1004);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Sets the list's height to the sum of every row's measured height plus the dividers between
	 * rows, so all rows fit inside its bounds. Each row is built with getView(i, null, listView),
	 * which inflates a fresh view. For example, three 100 px rows with a 2 px divider give 300 +
	 * 2×2 = 304 px.
	 */
	public static void fitListViewToContent(NoScrollListView listView) {
		if (listView != null) {

			GameListAdapter adapter = (GameListAdapter) listView.getAdapter();

			if (adapter != null) {
				int totalHeight = 0;
				int desiredWidth = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				for (int i = 0; i < adapter.getCount(); i++) {
					View listItem = adapter.getView(i, null, listView);
					listItem.measure(desiredWidth, 
							View.MeasureSpec.makeMeasureSpec(0, 
									View.MeasureSpec.UNSPECIFIED));
					totalHeight += listItem.getMeasuredHeight();
				}

				ViewGroup.LayoutParams params = listView.getLayoutParams();
				int oldHeight = listView.getDividerHeight();
				params.height = totalHeight + oldHeight * (adapter.getCount() - 1);
				listView.setLayoutParams(params);
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Loads only when the fragment is both visible and resumed, and onResume covers the
		// opposite order.
		if (isVisibleToUser && isResumed()) {
			loadWhenVisible();
		}
	}
	
	private void loadWhenVisible() {
		if (listDirty) {
			refreshContent();
		}
	}
	
	@Override
	public void onDestroy() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		instance = null;
		if (historyDb != null) {
			historyDb.close();
		}
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		// Removing these message codes keeps queued replies and timeouts from reaching the handler
		// after the fragment is gone.
		if (handler != null) {
			handler.removeMessages(1004);
			handler.removeMessages(1102);
			handler.removeMessages(1101);
			handler.removeMessages(1001);
		}
		if (AppConfig.getLogLevel() >= AppConfig.levelVerbose) {
			Log.d("AndroidTest", "ondestroyed in fragment -------");
		}
		super.onDestroy();
	}
}
