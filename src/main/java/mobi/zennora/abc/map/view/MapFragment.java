/*
 * Hosts a Google map that shows places as clustered markers and can switch into a route-navigation
 * mode. Place lists arrive through `onResult`, are turned into pooled `MarkerItem`s, and are
 * posted to `handler`; `updateItems` later swaps them into `wifiItems` and the cluster manager.
 * Camera moves feed `onCameraChange`, which loads local data once the camera has travelled at
 * least 1 km from the last request point. Tapping a marker or cluster opens a detail dialog, and
 * from there `routeToItem`, `requestRoute` and `drawRoute` lead into `startNavigation`, while
 * `stopNavigation` restores marker mode. `googleMap`, `clusterManager` and `clusterRenderer` are
 * only set in `onMapReady`, so the methods that use them need that callback to have run first.
 */
package mobi.zennora.abc.map.view;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.rendalia.location.core.check.LocationChecker;
import mobi.zennora.app.MyApp;
import mobi.zennora.abc.map.biz.AddressBizHandler;
import mobi.zennora.abc.map.callback.PlacesCallback;
import mobi.zennora.abc.map.helper.MapDataHelper;
import mobi.zennora.abc.map.util.MapDebugger;
import mobi.zennora.abc.map.util.MapUtil;
import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.abc.map.model.PlaceInfo;
import mobi.zennora.abc.map.model.RouteInfo;
import mobi.zennora.abc.ui.dialog.TipsDialog;
import mobi.zennora.abc.ui.widget.layout.NoSwipeRefreshLayout;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.door.ApplicationModeManager;

import org.dragonboy.alog.ALog;

public class MapFragment extends Fragment implements OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<MarkerItem>, ClusterManager.OnClusterInfoWindowClickListener<MarkerItem>,
        ClusterManager.OnClusterItemClickListener<MarkerItem>, ClusterManager.OnClusterItemInfoWindowClickListener<MarkerItem>, PlacesCallback {

    /**
     * Replaced as a whole in `updateItems`, which passes every old item to `recycle()` first.
     * `onCreate` sets it to an empty list so that loop never sees null.
     */
    private volatile List<MarkerItem> wifiItems;
    Location myLocation;
    MapDataHelper dataLoader;
    /**
     * Held weakly so the fragment does not keep the listener alive; it may be unset or already
     * cleared when a mode change is reported.
     */
    private WeakReference<MapModeListener> callbackRef;

    ImageView loadingImage;
    TextView loadingText;
    RelativeLayout loadingLayout;
    private AnimationDrawable loadingAnimation;

    NoSwipeRefreshLayout refreshLayout;
    RelativeLayout tipsLayout;
    RelativeLayout maskLayout;

    private ImageView refreshButton;
    private ImageView locationButton;

    private MapDebugLayout debugLayout;
    private ViewStub debugStub;

    /**
     * While true, `onCameraChange` skips the drag-distance analytics and does not update
     * `lastCameraLatLng`.
     */
    boolean firstCameraMove = true;

    GoogleMap googleMap;
    private ClusterManager<MarkerItem> clusterManager;
    private AccessPointRenderer clusterRenderer;
    Polyline routePolyline;
    /**
     * The map position of the last data request; `onCameraChange` measures the camera's distance
     * from it.
     */
    LatLng lastRequestLatLng;
    private LatLng lastCameraLatLng;

    private RouteInfo routeInfo;
    private AddressBizHandler routeLoader;
    TipsDialog locationTipsDialog;

    public void setCallback(MapModeListener callback) {
        this.callbackRef = new WeakReference<MapModeListener>(callback);
    }

    private float initZoom;
    private int maxZoom;

    public MapMode mode = MapMode.Marker;
    boolean pendingRequest = false;
    /**
     * Set when navigation starts; `stopNavigation` reports the elapsed milliseconds.
     */
    private long navigationStartTime = 0;

    /**
     * Remembers whether tracking is wanted, because `onPause` always turns the location layer off
     * and `onResume` turns it back on only when this is true.
     */
    boolean locationTracking = false;

    GoogleMap.OnMyLocationChangeListener cameraListener = new MyLocationListener(this);
    CameraPositionTask markerListener = new CameraPositionTask(this);

    public final int messageCode = 7;
    boolean zoomedOut = false;
    MapFragmentHandler handler = new MapFragmentHandler(this, this);

    /**
     * Messages only go out in marker mode, and every one has `what` 1 and `arg2` set to 1 for a
     * first load. `arg1` is 1 when no zoom adjustment was asked for, 2 when the list is null or
     * empty, and 0 when converted items are carried in `obj`.
     */
    @Override
    public void onResult(boolean isAdjustZoom, boolean isFrist, List<PlaceInfo> placelist) {
        if (isAdjustZoom == false) {
            if (mode == MapMode.Marker) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = 1;
                msg.arg2 = isFrist ? 1 : 0;
                handler.sendMessage(msg);
            }
        } else {
            if ((placelist == null) || placelist.isEmpty()) {
                if (mode == MapMode.Marker) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = 2;
                    msg.arg2 = isFrist ? 1 : 0;
                    handler.sendMessage(msg);
                }
                return;
            }
            ALog.d("TB_MapFragment", 4, "onDataPrepared: " + placelist.size());
            List<MarkerItem> items = toMapItems(placelist);
            if (mode == MapMode.Marker) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = 0;
                msg.arg2 = isFrist ? 1 : 0;
                msg.obj = items;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Each place is copied into a `MarkerItem` taken from the pool with `obtain()`, which is why
     * `updateItems` later recycles items it replaces.
     */
    private List<MarkerItem> toMapItems(List<PlaceInfo> places) {
        List<MarkerItem> items = new ArrayList<>();
        for (PlaceInfo placeInfo : places) {
            MarkerItem item = MarkerItem.obtain();
            item.copyFrom(placeInfo);
            items.add(item);
        }
        return items;
    }

    @SuppressWarnings("unchecked")
    void updateItems(List<MarkerItem> items, boolean isAdjustZoom, boolean isFrist) {
        ALog.d("TB_MapFragment", 4, "update parm isadjustzoom " + isAdjustZoom + " isfristrefresh " + isFrist);
        if ((items == null) || items.isEmpty()) {
            return;
        }

        for (MarkerItem item : wifiItems) {
            item.recycle();
        }
        wifiItems = items;

        if (clusterManager != null) {
            clusterManager.clearItems();
            for (MarkerItem wifiItem : items) {
                clusterManager.addItem(wifiItem);
            }
            clusterManager.cluster();
        }
        // After 300 ms a `what` 3 message is posted with the first-load flag boxed as a Boolean in
        // `obj`.
        if (isAdjustZoom) {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = isFrist;
            handler.sendMessageDelayed(msg, 300);
        }
    }

    /**
     * Puts the full stored marker set back into the cluster manager; `stopNavigation` uses it to
     * undo the single-marker view.
     */
    private void refreshClusterItems() {
        if ((wifiItems == null) || wifiItems.isEmpty() || clusterManager == null) {
            return;
        }
        clusterManager.clearItems();
        for (MarkerItem wifiItem : wifiItems) {
            clusterManager.addItem(wifiItem);
        }
        clusterManager.cluster();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ALog.d("TB_MapFragment", 4, "onCreateView ");
        View view = null;
        // Any exception while inflating or wiring views gives back a blank View. The button fields
        // then stay null, and `setupButtons` returns without wiring anything.
        try {
            view = inflater.inflate(R.layout.fragment_gpmap, container, false);
            initViews(view);

        } catch (Exception e) {
            ALog.d("TB_MapFragment", 4, "onCreateView failed " + e);
            view = new View(getActivity());
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLoader = new MapDataHelper(getActivity(), this);
        initZoom = AppConfigManager.getAppConfig(MyApp.getAppContext()).getGoogleMap()
                .getInitcamerZoom();
        maxZoom = AppConfigManager.getAppConfig(MyApp.getAppContext()).getGoogleMap()
                .getMaxcamerZoom();
        // Starting with an empty list lets `updateItems` loop over the old items before any data
        // has arrived.
        wifiItems = new ArrayList<MarkerItem>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The asynchronous map request ends in `onMapReady`, which is the first point where
            // `googleMap` becomes non-null.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationTracking) {
            enableMyLocation(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The location tips dialog is cancelled and the location layer turned off. `onResume`
        // turns the layer back on only when `locationTracking` is set.
        if ((locationTipsDialog != null) && locationTipsDialog.isShowing()) {
            locationTipsDialog.cancel();
        }

        if (googleMap != null) {
            googleMap.setMyLocationEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The debugger's reference to the debug layout is dropped together with the view. The
        // child map fragment is removed with state loss allowed, so the removal also goes through
        // after the state has been saved.
        MapDebugger.clearLayout();
        ALog.d("TB_MapFragment", 4, "onDestroyView ");
        SupportMapFragment f = (SupportMapFragment) getChildFragmentManager().findFragmentById(
                R.id.map);
        if (f != null) {
            getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so no delayed zoom or data
        // message reaches a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        System.gc();
    }

    public void stopLocationTracking() {
        locationTracking = false;
        enableMyLocation(false);
    }

    public void startLocationTracking() {
        locationTracking = true;
        enableMyLocation(true);
    }

    /**
     * Does nothing before `onMapReady`. When enabling, any running camera animation is stopped
     * first.
     */
    private void enableMyLocation(boolean enable) {
        ALog.d("TB_MapFragment", 4, "setMyLocationEnabled " + enable);
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(enable);
            if (enable) {
                googleMap.stopAnimation();
            }
        }
    }

    /**
     * 在有地图就绪时触发
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map starts with no overlays, no location layer and all gestures off. The cluster
        // manager is then installed as the camera, marker and info-window listener, so those
        // events reach the clustering code first, and this fragment receives cluster clicks
        // through the four listener setters.
        googleMap.clear();
        googleMap.setMyLocationEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setTrafficEnabled(false);
        googleMap.setOnMyLocationChangeListener(cameraListener);

        this.googleMap = googleMap;

        setupButtons();

        clusterManager = new ZoomClusterManager(this, getActivity(), googleMap,
                googleMap);
        clusterRenderer = new AccessPointRenderer(getActivity(), googleMap, clusterManager);
        clusterManager.setRenderer(clusterRenderer);

        googleMap.setOnCameraChangeListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);

        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterInfoWindowClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);
    }

    /**
     * Example: a camera target 1.2 km from `lastRequestLatLng` gives a distance of 1200, which is
     * at least 1000. The request point then moves to the new target, and local data loads only
     * when the zoom is at least `maxZoom`. The request point moves even when zoom is too low, so
     * the next load needs another 1 km of travel. The first call only records the position.
     */
    void onCameraChange(CameraPosition cameraPosition) {
        ALog.d("TB_MapFragment", 4, "onCameraChange ");
        ALog.d("STATISTICS", 4, "onCameraChange");
        LatLng latlng = cameraPosition.target;

        if (firstCameraMove == false) {
            if (lastCameraLatLng != null) {
                double distance = MapUtil.calculateDistance(latlng, lastCameraLatLng) * 1000;
                ALog.d("STATISTICS", 4, "统计滑动距离 " + distance);
                ToolBoxAnalytics.sendUiEvent("MapDargDistance", null, (long) distance);
            }
            lastCameraLatLng = latlng;
        }

        if (lastRequestLatLng != null) {
            double distance = MapUtil.calculateDistance(latlng, lastRequestLatLng) * 1000;
            ALog.d("TB_MapFragment", 4, "地图移动离上次请求位置 距离 " + distance
                    + " 米");

            if (distance >= 1000.0) {
                lastRequestLatLng = latlng;
                if (googleMap.getCameraPosition().zoom >= maxZoom) {
                    dataLoader.loadLocalData(latlng);
                } else {
                    ALog.d("TB_MapFragment", 4, "由于摄像头的距离已经小于 " + maxZoom
                            + "所以不进行拉取数据");
                }

            }
        } else {
            lastRequestLatLng = latlng;
        }
    }

    public void initViews(View root) {
        refreshLayout = (NoSwipeRefreshLayout) root.findViewById(R.id.map_refresh_view);
        loadingLayout = (RelativeLayout) root.findViewById(R.id.rl_loadding);
        loadingLayout.setVisibility(View.GONE);

        loadingLayout.setOnClickListener(new NavCancelClickListener(this));

        maskLayout = (RelativeLayout) root.findViewById(R.id.mask_layout);
        loadingImage = (ImageView) root.findViewById(R.id.iv_loading);
        loadingText = (TextView) root.findViewById(R.id.tv_loading);
        // The drawable must be an AnimationDrawable or the cast fails. It is stopped so that it
        // only runs once loading begins.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.stop();

        tipsLayout = (RelativeLayout) root.findViewById(R.id.tips_layout);

        refreshButton = (ImageView) root.findViewById(R.id.map_refresh);
        locationButton = (ImageView) root.findViewById(R.id.map_location);

        debugStub = (ViewStub) root.findViewById(R.id.vstub_mapdebug);
        // The debug panel is inflated and registered with `MapDebugger` only when the application
        // mode is 0; otherwise `debugLayout` stays null.
        if (ApplicationModeManager.getInstance().getMode() == 0) {
            debugLayout = (MapDebugLayout) debugStub.inflate();
            MapDebugger.setLayout(debugLayout);
        }
    }

    /**
     * Returns the current location setting. When it is off, a tips dialog is shown unless one is
     * already showing, so repeated calls do not stack dialogs.
     */
    final boolean checkLocationEnabled() {
        boolean on = LocationChecker.getInstance(getActivity()).isLocationEnabled();

        if (!on && ((locationTipsDialog == null) || !locationTipsDialog.isShowing())) {
            locationTipsDialog = new TipsDialog(getContext(),
                    getString(R.string.map_dialog_tips_need_loaction));
            locationTipsDialog.show();
        }

        return on;
    }

    public void setupButtons() {
        if ((refreshButton == null) || (locationButton == null)) {
            return;
        }
        // A long press on the refresh button is handled separately from a normal click.
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        refreshButton.setOnLongClickListener(new DebugToggleLongClickListener(this));

        locationButton.setOnClickListener(new LocationButtonListener(this));
    }

    void setRefreshEnabled(boolean enabled) {
        if (enabled) {
            refreshButton.setEnabled(true);
            refreshButton.setBackgroundResource(R.color.transparent_white);
        } else {
            refreshButton.setEnabled(false);
            refreshButton.setBackgroundResource(R.color.map_update_btn_disable_color);
        }
    }

    /**
     * A null location does nothing. Otherwise the camera animates to `initZoom` with gestures
     * disabled, and the target becomes the new request point, so later camera moves are measured
     * from here. Server data is loaded without zoom adjustment.
     */
    public void moveCameraToLocation(Location myLocation) {
        ALog.d("STATISTICS", 4, "moveCameraToLocation");
        if (myLocation != null) {
            LatLng myLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
                    myLatLng, initZoom);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.animateCamera(update, new CameraMoveListener(this));
            lastRequestLatLng = myLatLng;
            dataLoader.loadServerData(myLatLng, false);
        }
    }

    @Override
    public boolean onClusterClick(Cluster<MarkerItem> zoomClusterItemCollection) {
        ALog.d("TB_MapFragment", 4, "onClusterClick");
        // The info window adapter is reset to the map's default on each cluster tap.
        googleMap.setInfoWindowAdapter(null);
        // When every item shares one position, zooming cannot split the cluster, so a paged dialog
        // lists them instead, but only if the user's location is known. Otherwise the zoom rises
        // by 3 and is floored, for example 12.4 becomes 15, over 300 ms. Returning true suppresses
        // the default handling.
        if (MapUtil.allSameLocation(zoomClusterItemCollection)) {
            if (myLocation != null) {
                MarkerRouteListener listener = new MarkerRouteListener(this);
                new MultiWifiDialog(getActivity(),
                        zoomClusterItemCollection, myLocation, listener).show();
            }
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    zoomClusterItemCollection.getPosition(), (float) Math
                            .floor(googleMap.getCameraPosition().zoom + 3)), 300, null);
        }
        return true;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<MarkerItem> zoomClusterItemCollection) {
        ALog.d("TB_MapFragment", 4, "onClusterInfoWindowClick");
    }

    private void startLoadingAnimation() {
        loadingText.setText(getResources().getString(R.string.web_loading));
        loadingImage.setImageDrawable(getResources().getDrawable(R.drawable.webview_loading));
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();

    }

    @Override
    public boolean onClusterItemClick(MarkerItem markerItem) {
        startLoadingAnimation();
        ALog.d("TB_MapFragment", 4, "onClusterItemClick");
        ToolBoxAnalytics.sendUiEvent("MapClickWifiInfoNumber", null, null);
        NavigateRouteListener listener = new NavigateRouteListener(this);
        // The tapped item is filled in with the data loader's matching `PlaceInfo` at the same
        // position, when one exists, before the detail dialog shows it.
        PlaceInfo p = dataLoader.findPoint(markerItem.getPosition());

        if (p != null) {
            markerItem.copyFrom(p);
        }

        new WifiDetailDialog(getActivity(), markerItem, myLocation, listener).show();
        return true;
    }

    @Override
    public void onClusterItemInfoWindowClick(MarkerItem markerItem) {
        ALog.d("TB_MapFragment", 4, "onClusterItemInfoWindowClick");
    }

    final void routeToItem(MarkerItem markerItem) {
        if (myLocation == null) {
            ALog.d("TB_MapFragment", 4, "myLocation null");
        } else {
            LatLng myLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            requestRoute(markerItem, myLatLng, markerItem.getPosition());
        }
    }

    /**
     * A null origin or destination returns before the loading overlay appears. `routeLoader` is
     * created once and reused, which lets `stopNavigation` cancel requests still in flight.
     */
    private void requestRoute(MarkerItem done, LatLng origin, LatLng dest) {
        if ((origin == null) || (dest == null)) {
            return;
        }

        loadingLayout.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        ALog.i("TB_MapFragment", 4, "getRoute");
        ALog.d("TB_MapFragment", 4, "origin.latitude " + origin.latitude
                + "origin.longitude " + origin.longitude);
        ALog.d("TB_MapFragment", 4, "dest.latitude " + dest.latitude + "dest.longitude "
                + dest.longitude);
        if (routeLoader == null) {
            routeLoader = new AddressBizHandler(getActivity());
        }
        MapDataForwarder listener = new MapDataForwarder(this);
        routeLoader.queryRoute(done, origin, dest, listener);
    }

    void drawRoute(RouteInfo routeResult) {
        routeInfo = routeResult;
        removeRoutePolyline();
        PolylineOptions lineOptions = null;
        // Each segment is a list of points whose "lat" and "lng" values are decimal strings. A
        // missing key makes `parseDouble` throw NullPointerException, and a malformed value throws
        // NumberFormatException. A null segment list or an empty one draws nothing and never
        // enters navigation.
        List<List<HashMap<String, String>>> result = routeResult.segments;
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                ArrayList<LatLng> points = new ArrayList<LatLng>();
                lineOptions = new PolylineOptions();

                List<HashMap<String, String>> path = result.get(i);

                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }
                lineOptions.addAll(points);
                lineOptions.width(7.0F);
                lineOptions.color(Color.parseColor("#009cff"));
            }
            ALog.d("TB_MapFragment", 4, "draw route ");
            if (lineOptions != null) {
                startNavigation(lineOptions,routeResult.marker);
            }
        }
    }

    public RouteInfo getRouteResult(){
        return routeInfo;
    }
    
    /**
     * Refresh is disabled and the mode listener told before the map changes. The cluster manager
     * then holds only the target item, and the polyline is kept so `removeRoutePolyline` can take
     * it off later.
     */
    private void startNavigation(PolylineOptions routeOptions ,MarkerItem wifi) {
        navigationStartTime = System.currentTimeMillis();
        setRefreshEnabled(false);
        mode = MapMode.Navigation;
        MapModeListener callback = (callbackRef != null) ? callbackRef.get() : null;
        if(callback != null){
            callback.onModeChanged(mode);
        }
        
        clusterManager.clearItems();
        clusterManager.addItem(wifi);
        clusterManager.cluster();
        
        routePolyline = googleMap.addPolyline(routeOptions);
    }

    /**
     * Reports the exit and its duration, cancels any pending route query, and clears the route and
     * its line. It then returns to marker mode, restores all stored markers, and notifies the
     * listener.
     */
    public void stopNavigation() {
        ToolBoxAnalytics.sendUiEvent("MapClickNavigationExit", null, null);
        ToolBoxAnalytics.sendUiEvent("MapNavigationTime", null, System.currentTimeMillis()
                - navigationStartTime);
        setRefreshEnabled(true);
        if (routeLoader != null) {
            routeLoader.cancelRouteRequests();
        }
        
        routeInfo = null;
        
        removeRoutePolyline();
        mode = MapMode.Marker;
        refreshClusterItems();
        MapModeListener callback = (callbackRef != null) ? callbackRef.get() : null;
        if(callback != null){
            callback.onModeChanged(mode);
        }
    }

    public void removeRoutePolyline() {
        if(routePolyline != null){
            routePolyline.remove();
            routePolyline = null;
        }
    }

    /**
     * Both corners are compared component by component. Example: with sw (10,10) and ne (20,20),
     * the point (15,25) fails because its longitude 25 is greater than 20.
     */
    public boolean isInBounds(LatLng latlng, LatLngBounds bounds) {
        LatLng northeast = bounds.northeast;
        LatLng southwest = bounds.southwest;
        boolean lngInside = false;
        boolean latInside = false;
        if ((latlng.longitude <= northeast.longitude) && (latlng.latitude <= northeast.latitude)) {
            lngInside = true;
        }

        if ((latlng.longitude >= southwest.longitude) && (latlng.latitude >= southwest.latitude)) {
            latInside = true;
        }
        return lngInside && latInside;
    }

    /**
     * Counts visible places. Each single marker counts once, and each cluster marker adds its
     * child items that lie inside the visible region. With fewer than `sparseThreshold`, the
     * camera zooms out one level only while `zoom - 1` stays above `maxZoom`. Example with
     * `maxZoom` 14: zoom 16 moves to 15, but at 15 the test 14 > 14 fails. Returns whether the
     * camera moved.
     */
    boolean zoomOutUntilVisible(final int sparseThreshold) {
        boolean zoomOut = false;
        float zoom = googleMap.getCameraPosition().zoom;
        LatLngBounds visibleBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng sw = new LatLng(visibleBounds.southwest.latitude, visibleBounds.southwest.longitude);
        LatLng ne = new LatLng(visibleBounds.northeast.latitude, visibleBounds.northeast.longitude);
        LatLngBounds bounds = new LatLngBounds(sw, ne);
        int wifiCount = 0;
        for (Marker item : clusterManager.getMarkerCollection().getMarkers()) {
            if (isInBounds(item.getPosition(), bounds)) {
                wifiCount++;
            }
        }
        for (Marker clusterMarker : clusterManager.getClusterMarkerCollection().getMarkers()) {
            for (MarkerItem childItem : clusterRenderer.getCluster(clusterMarker).getItems()) {
                if (isInBounds(childItem.getPosition(), bounds)) {
                    wifiCount++;
                }
            }
        }

        MapDebugger.postMessageWhat(2, 1, "进行缩放操作 当前 ZOOM " + zoom + " 可视wifi数量 "
                + wifiCount);

        if (wifiCount < sparseThreshold){
            if ((zoom - 1) > maxZoom) {
                CameraUpdate update = CameraUpdateFactory
                        .zoomTo(zoom - 1);
                googleMap.moveCamera(update);
                zoomOut = true;
            }
        } 
        return zoomOut;
    }

    /**
     * Uses a threshold of 10 visible places and stores whether a zoom-out step happened in
     * `zoomedOut`.
     */
    public void checkSparseZoom() {
        zoomedOut = zoomOutUntilVisible(10);
    }
}
