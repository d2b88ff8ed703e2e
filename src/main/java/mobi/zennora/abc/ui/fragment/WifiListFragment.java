/*
 * Shows nearby Wi-Fi access points in a pinned-section list beside a map, and drives scans,
 * shared-password lookups and connections. When the page becomes visible, dispatchVisibility
 * resets scan state and calls refreshListView, which asks CoinAndShareHelper for shared passwords.
 * Results come back on the main thread as EventBus events and through onLoaded. handleScanResult
 * feeds access points to WifiListDataProvider, whose onDataPrepared callback pushes items and
 * counts into WifiListAdapter. Map and list switches arrive through OnMapDisplayChangeListener and
 * toggle static pager paging flags and map tips. Receiver and EventBus registration are paired
 * between onStart and onStop.
 */
package mobi.zennora.abc.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.rendalia.location.core.check.LocationChecker;
import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.bll.helper.WifiItemsCallback;
import mobi.zennora.abc.a.AdBeanHolder;
import mobi.zennora.abc.event.RefreshDoneEvent;
import mobi.zennora.abc.map.model.RouteInfo;
import mobi.zennora.abc.map.util.MapUtil;
import mobi.zennora.abc.map.view.MapFragment;
import mobi.zennora.abc.map.view.MapModeListener;
import mobi.zennora.abc.ui.adapter.DataPreparedListener;
import mobi.zennora.abc.ui.adapter.ListPagerAdapter;
import mobi.zennora.abc.ui.adapter.WifiListAdapter;
import mobi.zennora.abc.ui.adapter.WifiListDataProvider;
import mobi.zennora.abc.ui.dialog.AddNetworkDialog;
import mobi.zennora.abc.ui.dialog.ConnectingDialog;
import mobi.zennora.abc.ui.dialog.NetworkCheckDialog;
import mobi.zennora.abc.ui.dialog.TipsDialog;
import mobi.zennora.abc.ui.dialog.WifiMenuFactory;
import mobi.zennora.abc.ui.guide.GuideManager;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.abc.ui.model.ItemDetail;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.abc.ui.widget.layout.OnMapDisplayChangeListener;
import mobi.zennora.abc.ui.widget.layout.WifiListFragmentLayout;
import mobi.zennora.abc.ui.widget.listview.PinnedSectionListView;
import mobi.zennora.abc.ui.widget.viewpager.JazzyViewPager;
import mobi.zennora.abc.ui.widget.viewpager.TouchEventObserverViewPager;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.AccessPointGroup;
import mobi.zennora.wifilibrary.model.ScanResultEvent;

import org.dragonboy.ThreadHelper;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.NetworkUtils2;
import org.dragonboy.util.PrefUtil;
import org.dragonboy.util.ToastUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import de.greenrobot.event.EventBus;

public class WifiListFragment extends BasePagerFragment
        implements WifiItemsCallback, DataPreparedListener, OnMapDisplayChangeListener {
    private static final String TAG = "TB_WifiListFragment";
    private final int requestCode = 123;
    private ListPagerAdapter initialData;
    private TextView routeDistance;
    private TextView routeTime;
    PinnedSectionListView listView;
    /**
     * Set true by resetScanState; RefreshTimeoutTask reads it to decide whether a refresh timed
     * out.
     */
    boolean listLoaded;
    ConnectingDialog alertHelper = null;
    /**
     * While true, an AccessPointGroup result with free networks leaves the swipe spinner running.
     */
    volatile boolean pendingRefresh = false;
    CoinAndShareHelper connectHelper;
    WifiListFragmentLayout wifiListLayout;
    /**
     * Once true, handleScanResult no longer fades the list out on scan results.
     */
    boolean scanResultShown;
    GuideManager guideManager;
    SwipeRefreshLayout swipeRefresh;
    WifiHotManager wifiManager;
    private MapFragment mapFragment;
    LinearLayout routeInfoView;
    private Button exitRouteButton;
    boolean scanPending;
    private WifiListDataProvider dataSource;
    /**
     * Created with the fragment, so it posts to the Looper of the thread that constructs this
     * fragment.
     */
    Handler handler = new Handler();
    /**
     * Cancelled and disarmed together with timeoutArmed in resetScanState.
     */
    Runnable timeoutRunnable = new RefreshTimeoutTask(this);
    WifiListAdapter listAdapter;
    private BroadcastReceiver connectivityReceiver;
    boolean timeoutArmed;
    /**
     * handleScanResult fades the list out only while this is true, and fadeOutList clears it first
     * so one fade runs per arming.
     */
    boolean listFadedOut;

    private View listViewGroup;

    View mapFindLayout;

    View mapView;

    private GifDrawable findGifDrawable;

    private ImageView findCircle;

    private GifImageView findGif;

    View refreshLayout;

    View refreshRoot;

    View refreshIcon;
    View refreshIconBg;

    /**
     * False on the first visit and true afterwards or after a map click; dispatchVisibility shows
     * the next guide step only when it is true.
     */
    private boolean needRefresh;
    private TipsDialog gpsDialog;
    private ImageView mapIcon;

    private TextView mapText;

    private RelativeLayout mapTips;

    private ImageView freeExplainCloseLine;

    private ImageView freeExplainClose;

    private ImageView freeExplainImage;

    private RelativeLayout findFreeWifiLayout;

    /**
     * Latest value from setUserVisibleHint; map and list callbacks change the pager paging flags
     * only while the page is visible.
     */
    private boolean userVisible;

    private View.OnClickListener routeExitClickListener;

    private AdapterView.OnItemClickListener itemClickListener;

    private AdapterView.OnItemLongClickListener itemLongClickListener;

    /**
     * The listeners hold this fragment, so they are built per instance in each constructor.
     */
    public WifiListFragment() {
        this.routeExitClickListener = new ActionClickListener(this);
        this.itemClickListener = new WifiItemClickListener(this);
        this.itemLongClickListener = new WifiItemLongClickListener(this);
    }

    /**
     * The system recreates fragments with the no-arg constructor, so after recreation initialData
     * is null and the guide gets no primary fragment.
     */
    @SuppressLint("ValidFragment")
    public WifiListFragment(ListPagerAdapter adapter) {
        this.routeExitClickListener = new ActionClickListener(this);
        this.itemClickListener = new WifiItemClickListener(this);
        this.itemLongClickListener = new WifiItemLongClickListener(this);
        this.initialData = adapter;
    }

    @Override
    protected String getAnalyticsName() {
        return "WifiListFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: guideManager must exist before the adapter receives it, and wifiManager
        // before checkIntentFromNotification uses it.
        guideManager = new GuideManager(getActivity(), this);

        if (initialData != null) {
            guideManager.setPrimaryFragment(initialData.getCurrentFragment());
        }

        wifiManager = ((MyApp) getActivity().getApplication()).getWifiMonitor();
        listAdapter = new WifiListAdapter(getActivity());
        listAdapter.setGuideManager(guideManager);

        dataSource = new WifiListDataProvider(this);

        connectHelper = new CoinAndShareHelper(getActivity());

        checkIntentFromNotification();

    }

    /**
     * Acts on the hosting activity's launch intent. A "find" action connects to the first
     * available access point when Wi-Fi is not connected. A "connect" action branches on the check
     * result: LOGIN opens a page, TIMEOUT may rescan, and FAIL removes the connected network. Any
     * other action or result does nothing.
     */
    private void checkIntentFromNotification() {
        Intent intent = getActivity().getIntent();
        if (intent == null)
            return;
        ALog.d(TAG, 2, "checkIntentIfFromNotification " + intent.getAction());
        if ("mobi.zennora.abc.action.notification_wifi_find".equals(intent.getAction())) {
            // An empty or null list is skipped; otherwise the entry at index 0 is connected and
            // saved.
            ArrayList<AccessPoint> accessPoints = wifiManager.getAvailableAccessPoints();
            if (!NetworkUtils2.isWifiConnected(getActivity()) &&
                    accessPoints != null &&
                    accessPoints.size() > 0) {
                ALog.d(TAG, 2, "checkIntentIfFromNotification connectToHotpot");
                wifiManager.connectAndSave(accessPoints.get(0), true);
            }
        } else if ("mobi.zennora.abc.action.notification_wifi_connect".equals(intent.getAction())){
            // If the extra is missing, result is null and none of the branches below match.
            WifiConsts.APCheckResult result = intent.getParcelableExtra("checkresult");
            ALog.d(TAG, 2, "checkIntentIfFromNotification " + result);
            if (result == WifiConsts.APCheckResult.LOGIN) {
                openWebsite();
            } else if (result == WifiConsts.APCheckResult.TIMEOUT) {
                reconnectIfNeeded();
            } else if (result == WifiConsts.APCheckResult.FAIL) {
                AccessPoint accessPoint = wifiManager.getConnectedAccessPoint();
                wifiManager.removeNetwork(accessPoint.getNetworkId());
            }
        }
    }

    /**
     * The route bar is inflated separately and appended as the last child of the main layout. It
     * is aligned to the parent bottom and hidden until showRouteInfo.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WifiListFragmentLayout layout = (WifiListFragmentLayout) inflater.inflate(R.layout.fragment_wifi_list, container, false);
        routeInfoView = (LinearLayout) inflater.inflate(R.layout.map_route_info, container, false);

        // Keeps the inflated width and height while switching to RelativeLayout params so
        // ALIGN_PARENT_BOTTOM can be added.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(routeInfoView.getLayoutParams());
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        routeInfoView.setLayoutParams(params);
        routeInfoView.setVisibility(View.GONE);

        routeDistance = (TextView) routeInfoView.findViewById(R.id.map_route_distance);
        routeTime = (TextView) routeInfoView.findViewById(R.id.map_route_time);
        exitRouteButton = (Button) routeInfoView.findViewById(R.id.map_exit_route);
        exitRouteButton.setOnClickListener(routeExitClickListener);

        layout.addView(routeInfoView);

        return layout;
    }

    /**
     * Only ever disables the map; nothing here turns it back on when Play Services become
     * available.
     */
    final void updateMapEnable() {
        if (!MapUtil.checkGooglePlayServices(getContext())) {
            wifiListLayout.setMapEnable(false);
        }
    }

    @Override
    @DebugLog
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The pull gesture is disabled, but the spinner state is still set from code and read by
        // the click listeners.
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh.setEnabled(false);

        wifiListLayout = (WifiListFragmentLayout) view.findViewById(R.id.wifi_list_fragment);
        wifiListLayout.setOnMapDisplayChangeListener(this);

        mapTips = (RelativeLayout) view.findViewById(R.id.map_tips);
        mapIcon = (ImageView) view.findViewById(R.id.map_icon);
        mapText = (TextView) view.findViewById(R.id.map_text);

        listView = (PinnedSectionListView) view.findViewById(R.id.listView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setDividerHeight(0);
        listView.setShadowVisible(false);

        // The nested map fragment comes from the child fragment manager; onDestroyView removes it
        // again.
        mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.my_wifi_map);
        mapFragment.setCallback(mapDisplayListener);

        // initFreeExplainViews and initViews both run after listView and mapFragment are set up.
        initFreeExplainViews(view);
        initViews(view);
    }

    private void initViews(View view) {
        mapFindLayout = view.findViewById(R.id.rl_map_find);

        mapView = view.findViewById(R.id.map_view);

        listViewGroup = view.findViewById(R.id.list_view_group);

        findCircle = (ImageView) view.findViewById(R.id.iv_find_circle);
        findGif = (GifImageView) view.findViewById(R.id.giv_find);

        refreshLayout = view.findViewById(R.id.ll_refresh);
        refreshRoot = view.findViewById(R.id.rl_refresh);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        refreshIconBg = view.findViewById(R.id.iv_refresh_bg);
        refreshLayout.setOnClickListener(new RefreshClickListener(this));

        // isFirstVisit writes its flag while reading it, so only one call per install returns
        // true.
        if (isFirstVisit()) {
            mapFindLayout.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.INVISIBLE);
            // On the first visit the "find" overlay is shown instead of the map, and guides wait
            // until onMapClicked sets needRefresh.
            needRefresh = false;
        } else {
            mapFindLayout.setVisibility(View.INVISIBLE);
            mapView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.out_scale);
            refreshRoot.startAnimation(animation);
            refreshLayout.setVisibility(View.VISIBLE);
            listAdapter.setAnimateAds (true);
            needRefresh = true;

            updateMapEnable();
        }

        // If loading fails, findGifDrawable stays null and onMapClicked skips the gif.
        try {
            findGifDrawable = new GifDrawable(getActivity().getAssets(), "map_find.gif");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Returns true only the first time; the flag is stored in preferences.
    private boolean isFirstVisit() {
        // The key is built from the class name, so each fragment class keeps its own first-visit
        // flag.
        String key = this.getClass().getCanonicalName() + "_checkFirst";
        if (PrefUtil.getBoolean(getContext(), key)) {
            return false;
        }
        PrefUtil.putBoolean(getContext(), key, true);
        return true;
    }

    /**
     * Fades the list out; ScanAnimationEndListener takes over when the fade ends. The adapter's
     * skip-animation flag is cleared first so the refreshed rows animate.
     */
    private void fadeOutList() {
        listFadedOut = false;
        listAdapter.setSkipAnimation (false);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
        listView.startAnimation(animation);
        animation.setAnimationListener(new ScanAnimationEndListener(this));
    }

    /**
     * Slides the route bar up from its own height to 0 over 500 ms, only if it is not already
     * visible. Layout scrolling is locked while the bar is shown. The texts are filled only when
     * the map has a route result.
     */
    final void showRouteInfo() {
        if (routeInfoView.getVisibility() != View.VISIBLE) {
            routeInfoView.setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(routeInfoView, "translationY", routeInfoView.getHeight(), 0f);
            anim.setDuration(500);
            anim.start();
        }

        wifiListLayout.scrollEnabled = false;

        if (mapFragment != null) {
            RouteInfo routeInfo = mapFragment.getRouteResult();
            if (routeInfo != null) {
                exitRouteButton.setText(R.string.map_exit_route);
                routeDistance.setText(routeInfo.title);
                routeTime.setText(routeInfo.description);
            }
        }
    }

    /**
     * Stops navigation first, then slides the bar down over 500 ms. mapAnimatorListener handles
     * the end of the slide; visibility is not changed here.
     */
    final void hideRouteInfo() {
        if (mapFragment != null) {
            mapFragment.stopNavigation();
        }
        if (routeInfoView.getVisibility() != View.GONE) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(routeInfoView, "translationY", 0f, routeInfoView.getHeight());
            anim.setDuration(500);
            anim.addListener(mapAnimatorListener);
            anim.start();
        }

    }

    /**
     * The paging flags are static and shared by every pager. They are enabled only when this page
     * is visible and in list state, and disabled whenever it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ALog.d(TAG, 2, "setUserVisibleHint = " + isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint = " + isVisibleToUser);
        if (isVisibleToUser) {
            if (wifiListLayout != null && wifiListLayout.isListState()) {
                TouchEventObserverViewPager.pagingEnabled = true;
                JazzyViewPager.pagingEnabled = true;
            }
        } else {
            TouchEventObserverViewPager.pagingEnabled = false;
            JazzyViewPager.pagingEnabled = false;
        }
        this.userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map tips are re-evaluated on every resume, including the location check.
        refreshMapState(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (guideManager != null) {
            // Any open guide is closed so it does not stay over another screen.
            guideManager.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new receiver is registered on every start; it and the EventBus registration must stay
        // paired with onStop.
        connectivityReceiver = new WifiStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, filter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Matches the registration in onStart; the receiver created there is the one unregistered.
        getActivity().unregisterReceiver(connectivityReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The tip text set by refreshMapState decides what happens. The no-network text opens the
     * network dialog, the no-location text opens the GPS dialog, and any other text does nothing.
     */
    @Override
    public void onMapOpening() {
        if (mapTips.getVisibility() == View.VISIBLE) {
            if (mapText.getText().equals(getResources().getString(R.string.map_no_network_tips))) {
                NetworkCheckDialog dialog = new NetworkCheckDialog(getActivity());
                dialog.show();
            } else if (mapText.getText().equals(getResources().getString(R.string.map_no_location_tips))) {
                showGpsDialog();
            }
        }
    }

    /**
     * Needs a network connection, otherwise it only shows the dialog. It starts an active refresh,
     * spins the circle and plays the gif. After 1500 ms OutScaleRunnable runs, and later
     * visibility changes may show guides.
     */
    @Override
    public void onMapClicked() {
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            NetworkCheckDialog dialog = new NetworkCheckDialog(getActivity());
            dialog.show();
            return;
        }
        ToolBoxAnalytics.sendUiEvent("ClickFindFreeWiFi", null, null);
        refreshListView(false);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.retrylogin_rotate);
        findCircle.startAnimation(animation);

        // When isRecycled() reports true, the drawable is reloaded from the asset. A failed reload keeps
        // the previous drawable.
        if (findGifDrawable != null) {
            // A drawable recycled by onDestroy is reloaded from the asset; if the reload fails,
            // the recycled one is kept.
            if (findGifDrawable.isRecycled()) {
                try {
                    findGifDrawable = new GifDrawable(getActivity().getAssets(), "map_find.gif");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            findGif.setBackgroundDrawable(findGifDrawable);
        }

        // Posted on the layout, so it runs on the UI thread about 1.5 s later.
        wifiListLayout.postDelayed(new OutScaleRunnable(this), 1500L);
        needRefresh = true;
    }

    /**
     * listIn tells how the map was opened: ORIGIN_MAP logs a click and ORIGIN_DRAG logs a scroll.
     * Other values log nothing, but location tracking starts in every case.
     */
    @Override
    public void onListShown(int listIn) {
        if (userVisible) {
            TouchEventObserverViewPager.pagingEnabled = true;
            JazzyViewPager.pagingEnabled = true;
        }
        if (listIn == WifiListFragmentLayout.ORIGIN_MAP) {
            ALog.i(TAG, 4, "TYPE_OPERATION_CLICK");
            ToolBoxAnalytics.sendUiEvent("MapOpen", "click", null);
        } else if (listIn == WifiListFragmentLayout.ORIGIN_DRAG) {
            ALog.i(TAG, 4, "TYPE_OPERATION_SCROLL");
            ToolBoxAnalytics.sendUiEvent("MapOpen", "scroll", null);
        }
        mapFragment.startLocationTracking();
    }

    /**
     * The request code is ignored; any permission result re-checks network and location tips.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        refreshMapState(true);
    }

    /**
     * Reverses onListShown: paging is disabled when visible, tips are re-checked and location
     * tracking stops.
     */
    @Override
    public void onMapRestored() {
        if (userVisible) {
            TouchEventObserverViewPager.pagingEnabled = false;
            JazzyViewPager.pagingEnabled = false;
        }
        refreshMapState(true);
        ToolBoxAnalytics.sendUiEvent("Mapclose", null, null);
        mapFragment.stopLocationTracking();
    }

    /**
     * In map state, no network shows the network tip and locks scrolling. With network, the tip is
     * hidden, and when needCheckLocation is set, disabled location shows the location tip and
     * locks scrolling. In list state the tip is hidden, and scrolling is allowed only if the route
     * bar exists and is not visible.
     */
    public void refreshMapState(boolean needCheckLocation) {
        if (wifiListLayout.isMapState()) {
            if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                wifiListLayout.scrollEnabled = false;
                mapTips.setVisibility(View.VISIBLE);
                mapIcon.setImageResource(R.drawable.map_icon_not_network);
                mapText.setText(R.string.map_no_network_tips);
                ToolBoxAnalytics.sendUiEvent("MapNoNetwork", null, null);
            } else {
                mapTips.setVisibility(View.GONE);
                wifiListLayout.scrollEnabled = true;
                if (needCheckLocation) {
                    LocationChecker locationUtil = LocationChecker.getInstance(getActivity());
                    if (!locationUtil.isLocationEnabled()) {
                        wifiListLayout.scrollEnabled = false;
                        mapTips.setVisibility(View.VISIBLE);
                        mapIcon.setImageResource(R.drawable.map_icon_not_location);
                        mapText.setText(R.string.map_no_location_tips);
                        ToolBoxAnalytics.sendUiEvent("MapNoLocationPermission", null, null);
                    } else {
                        mapTips.setVisibility(View.GONE);
                        wifiListLayout.scrollEnabled = true;
                    }
                }
            }
        } else {
            mapTips.setVisibility(View.GONE);
            // Example: list state with the route bar shown, so scrolling stays locked until
            // hideRouteInfo finishes.
            if (routeInfoView != null && routeInfoView.getVisibility() != View.VISIBLE) {
                wifiListLayout.scrollEnabled = true;
            } else {
                wifiListLayout.scrollEnabled = false;
            }
        }
    }

    /**
     * Connects the three free-Wi-Fi explanation views to their click handlers.
     */
    private void initFreeExplainViews(View view) {
        findFreeWifiLayout = (RelativeLayout) view.findViewById(R.id.rlFindFreeWifi);
        findFreeWifiLayout.setOnClickListener(new CheckFreeWifiClickListener(this));

        freeExplainCloseLine = (ImageView) view.findViewById(R.id.imgFreeExplainCloseLine);
        freeExplainClose = (ImageView) view.findViewById(R.id.imgFreeExplainClose);
        freeExplainClose.setOnClickListener(new NoOpClickListener(this));

        freeExplainImage = (ImageView) view.findViewById(R.id.imgFreeExplain);
        freeExplainImage.setOnClickListener(new FreeWifiClickListener(this));
    }

    /**
     * Does nothing unless the base class reports this page as effectively visible. On becoming
     * visible it clears scan state and the spinner, drops stale networks and starts a passive
     * refresh. It also reloads the ad, calls reconnectIfNeeded unless paused, and shows the next
     * guide once needRefresh is set.
     */
    @Override
    public void dispatchVisibility(boolean isVisibleToUser, boolean paused) {
        if (isEffectivelyVisible()) {
            super.dispatchVisibility(isVisibleToUser, paused);
            ALog.d(TAG, 2, "onVisibilityChangedToUser isVisibleToUser = " + isVisibleToUser);
            if (isVisibleToUser) {
                resetScanState(true);
                swipeRefresh.setRefreshing(false);
                wifiManager.removeStaleNetworks();
                refreshListView(true);
                listAdapter.reloadAd ();
                if (!paused) {
                    reconnectIfNeeded();
                }
                if (needRefresh) {
                    guideManager.showNextGuide();
                }
                ALog.d(TAG, 2, "onVisibilityChangedToUser ");
            }
        }
    }

    /**
     * An active refresh (false) needs a network connection and otherwise only shows the dialog; a
     * passive one skips that check. Auto-connect is on only for passive refreshes. Example: with 5
     * list items of which 2 need a password, 2 access points are sent to loadSharedWifi, which
     * reports back through this callback.
     */
    final void refreshListView(boolean isPassiveRefresh) {
        ALog.d(TAG, 2, "refreshListView");
        if (!isPassiveRefresh && !NetworkUtils2.isNetworkAvailable(getActivity())) {
            NetworkCheckDialog dialog = new NetworkCheckDialog(getActivity());
            dialog.show();
            return;
        }

        // Any running scan is cancelled before the lookup starts.
        wifiManager.cancelScan();
        wifiManager.setAutoConnect(isPassiveRefresh);
        List<PooledListItem> joinedList = dataSource.getItems();
        List<AccessPoint> aps = new ArrayList<>();
        for (PooledListItem item : joinedList) {
            if (item.info != null && item.info.needsPassword()) {
                aps.add(item.info.toAccessPoint());
            }
        }
        ALog.d(TAG, 2, "list size:" + aps.size());
        connectHelper.loadSharedWifi(getActivity(), this, null, aps);
    }

    /**
     * Scan results that arrive during a map/list transition are dropped.
     */
    public void onEventMainThread(ScanResultEvent event) {
        ALog.d(TAG, 4, "ScanResultEvent");
        if (!wifiListLayout.isTransitioning()) {
            handleScanResult(true);
        }
    }

    /**
     * Marks the list loaded and cancels any pending timeout. With showResult, it also stops the
     * adapter's scanning state and prevents later fade-outs.
     */
    final void resetScanState(boolean showResult) {
        listLoaded = true;
        timeoutArmed = false;
        handler.removeCallbacks(timeoutRunnable);
        if (showResult) {
            scanResultShown = true;
            listAdapter.setScanning(false);
        }
    }

    public void onEventMainThread(RefreshDoneEvent event) {
        // Posted through the view's queue, so RefreshTimeoutRunnable runs later on the UI thread.
        swipeRefresh.post(new RefreshTimeoutRunnable(this));
    }

    /**
     * Handles the password-lookup result: the list is reloaded with actions hidden, and a
     * filtered, disabled result gets a timeout toast. Saved networks that are neither open nor
     * needing a password count as free. Example: saved open, needs-password and stored-password
     * networks give a count of 1.
     */
    public void onEventMainThread(AccessPointGroup event) {
        ALog.d(TAG, 4, "GetPasswordCompletedEvent");
        handleScanResult(false);
        if (event.filtered && !event.enabled) {
            ToastUtils.showToast(getActivity(), R.string.connection_time_out);
        }

        final List<AccessPoint> storedAPs = wifiManager.getSavedAccessPoints();
        List<AccessPoint> freeList = new ArrayList<>();
        if (storedAPs != null && storedAPs.size() > 0) {
            for (AccessPoint ap : storedAPs) {
                if (!ap.isOpen() && !ap.isNeedPassword()) {
                    freeList.add(ap);
                }
            }
        }
        ALog.d(TAG, 2, "list \u5217\u8868  \u62c9\u5230\u591a\u5c11\u5bc6\u7801 freeAccessPoints = " + freeList.size());
        // With no free networks the spinner is left as it is here; the no-free toast shows only
        // when the event is not enabled.
        if (freeList.isEmpty()) {
            if (!event.enabled) {
                ToastUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.no_free_wifi_toast));
            }
        } else {
            if (!event.enabled) {
                listView.setSelection(0);
            }
            if (!pendingRefresh) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    private void showGpsDialog() {
        // Created once and reused on later calls.
        if (gpsDialog == null) {
            gpsDialog = new TipsDialog(getActivity(), getContext().getResources().getString(R.string.dialog_open_gps));
        }
        gpsDialog.show();
    }

    /**
     * animateEnabled is true for scan events and false for password results, which hide row
     * actions instead. An empty or null list only logs an analytics event, but it is still passed
     * to the data provider. The fade-out needs a pending scan, an animated call, an armed fade and
     * no result shown yet.
     */
    private void handleScanResult(boolean animateEnabled) {
        ALog.d(TAG, 4, "onScanResultReturn   isList ＝ " + animateEnabled);
        // Same transition guard as the scan event handler, since the password path calls this
        // directly.
        if (!wifiListLayout.isTransitioning()) {
            final List<AccessPoint> storedAPs = wifiManager.getAvailableAccessPoints();
            if (animateEnabled) {
                listAdapter.setAnimateEnabled(true);
            } else {
                listAdapter.setHideActions(true);
            }

            if (storedAPs == null || storedAPs.size() == 0) {
                ToolBoxAnalytics.sendEvent("WifiGetScanResultEmpty", "empty");
            } else if (scanPending && animateEnabled && listFadedOut && !scanResultShown) {
                fadeOutList();
            }
            dataSource.setAccessPoints(storedAPs);
        }
    }

    /**
     * Opens a fixed URL with ACTION_VIEW. Any exception, for example no matching activity or a
     * detached fragment, is caught and only printed.
     */
    final void openWebsite() {
        try {
            Uri uri = Uri.parse("http://www.apple.com/");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A rescan starts only when the connected access point has an identity and is connected but
     * not yet verified.
     */
    final void reconnectIfNeeded() {
        AccessPoint accessPoint = wifiManager.getConnectedAccessPoint();
        if (accessPoint.hasIdentity() && accessPoint.isConnected() &&
                !accessPoint.isVerified()) {
            wifiManager.startScan();
        }
    }

    final void showNetworkDialog() {
        AddNetworkDialog networkDialog = new AddNetworkDialog(getActivity(), 0);
        networkDialog.show();
    }

    void showPasswordDialog(AccessPointInfo accessPoint) {
        AlertDialog dialog;
        // The factory can return null, in which case nothing is shown.
        if ((dialog = WifiMenuFactory.createApMenu(getActivity(), accessPoint)) != null) {
            dialog.show();
        }
    }


    /**
     * A null item is ignored. A NEED_PASSWORD item is posted on EventBus wrapped in an
     * AdBeanHolder for another subscriber. Every other type connects and saves directly with
     * auto-connect off.
     */
    protected void onAccessPointClick(AccessPointInfo accessPointInfo) {
        if (accessPointInfo != null) {
            WifiConsts.WifiType wifiType = accessPointInfo.getWifiType();
            if (WifiConsts.WifiType.NEED_PASSWORD == wifiType) {
                AdBeanHolder holder = new AdBeanHolder();
                holder.adBean = accessPointInfo;
                EventBus.getDefault().post(holder);
            } else if (WifiConsts.WifiType.DOWNLOAD_PASSWORD == wifiType) {
                wifiManager.connectAndSave(accessPointInfo.toAccessPoint(), false);
            } else {
                wifiManager.connectAndSave(accessPointInfo.toAccessPoint(), false);
            }
        }
    }

    /**
     * Called by WifiListDataProvider once items are built. During a transition the adapter keeps
     * its old rows until the next call.
     */
    @Override
    public void onDataPrepared() {
        int freeCount = dataSource.getFreeCount();
        int openCount = dataSource.getOpenCount();
        int secureCount = dataSource.getPasswordCount();
        ALog.d(TAG, 4, "onDataPrepared:" + dataSource.getItems() + "," + freeCount + "," + openCount + "," + secureCount);

        if (!wifiListLayout.isTransitioning()) {
            listAdapter.setItems(dataSource.getItems(), freeCount, openCount, secureCount);
        }
    }

    final void animateListIn() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        // Clears any running fade-out so the fade-in replaces it; ListAnimationEndListener runs at
        // the end.
        listView.clearAnimation();
        listView.startAnimation(animation);
        animation.setAnimationListener(new ListAnimationEndListener(this));
    }

    /**
     * Field initializers run at construction, so this listener is ready when onViewCreated
     * attaches it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshListener(this);

    private MapModeListener mapDisplayListener = new MapModeChangeListener(this);
    private Animator.AnimatorListener mapAnimatorListener = new AnimatorHideListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * The nested map fragment is removed with commitAllowingStateLoss so the removal does not
     * throw after the state has been saved.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MapFragment tMap = (MapFragment) getChildFragmentManager().findFragmentById(R.id.my_wifi_map);
        if (tMap != null) {
            getChildFragmentManager().beginTransaction().remove(tMap).commitAllowingStateLoss();
        }
    }

    /**
     * Frees adapter bitmaps and the gif; onMapClicked reloads the gif if it finds it recycled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listAdapter != null) {
            listAdapter.recycleBitmaps();
        }

        if (findGifDrawable != null) {
            findGifDrawable.recycle();
        }
    }

    /**
     * Results from CoinAndShareHelper are moved to the UI thread before touching the list; a null
     * or empty list is ignored.
     */
    @Override
    public void onLoaded(List<ItemDetail> list) {
        if (list != null && list.size() > 0) {
            ThreadHelper.runOnUiThread(new AddWifiItemsRunnable(this, list));
        }
    }
}
