/*
 * Dispatches messages for the map fragment on its handler thread. Message 1 reports a Wi-Fi point
 * load, message 2 a route lookup, and message 3 asks for a sparse-zoom check. The fragment is
 * reached through a weak reference, and each message is dropped once the fragment is gone. Load
 * results carry the outcome in arg1 and allow toasts when arg2 == 1. Routes arrive from
 * MapDataForwarder as a RouteInfo, or as null on error.
 */
package mobi.zennora.abc.map.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.abc.map.model.RouteInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.util.ToastUtils;

class MapFragmentHandler extends Handler {
    /**
     * Weak, so queued messages do not keep a destroyed fragment in memory.
     */
    WeakReference<MapFragment> fragmentRef;

    /**
     * Only the second fragment argument is stored.
     */
    MapFragmentHandler(MapFragment mapFragment, MapFragment fragment) {
        fragmentRef = new WeakReference<MapFragment>(fragment);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MapFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // The refresh spinner stops for every load outcome, before arg1 is examined.
                fragment.refreshLayout.setRefreshing(false);
                boolean showToast = (msg.arg2 == 1);
                if (msg.arg1 == 0) {
                    List<MarkerItem> items = (List<MarkerItem>) msg.obj;
                    if (items != null && items.size() != 0) {
                        // The count shown in the toast is capped, so 250 found points display as
                        // 100.
                        String txt = String.format(MyApp.getAppContext()
                                .getString(R.string.free_wifi_found), items.size());
                        if (items.size() > 100) {
                            txt = String.format(MyApp.getAppContext()
                                    .getString(R.string.free_wifi_found), 100);
                        }
                        if (fragment.locationTracking && showToast) {
                            ToastUtils.showToast(MyApp.getAppContext(), txt);
                        }

                        // The first non-empty result logs its size once and updates items with
                        // both flags true, whatever arg2 says; later results pass showToast and
                        // false.
                        if (fragment.firstCameraMove) {
                            fragment.firstCameraMove = false;
                            ToolBoxAnalytics.sendUiEvent(
                                    "MapNumberOfWifiFisrtGet",
                                    null,
                                    new Long(items.size()));
                            fragment.updateItems(items, true, true);
                        } else {
                            fragment.updateItems(items, showToast, false);
                        }
                    } else {// 未找到点
                        // An empty or null list on success shows the nothing-found toast whenever
                        // toasts are allowed, even without location tracking.
                        if (showToast) {
                            ToastUtils.showToast(MyApp.getAppContext(), R.string.map_update_wifi_points_nothing);
                        }
                    }
                } else if (1 == msg.arg1) {  // 失败
                    if (fragment.locationTracking && showToast) {
                        ToastUtils.showToast(MyApp.getAppContext(), MyApp.getAppContext().getString(R
                                .string.map_update_wifi_points_fail_network));
                    }
                } else if (2 == msg.arg1) {    // 未找到点

                    if (fragment.locationTracking && showToast) {
                        ToastUtils.showToast(MyApp.getAppContext(), MyApp.getAppContext().getString(R
                                .string.map_update_wifi_points_nothing));
                    }
                }
                break;
            case 2: {
                RouteInfo route = (RouteInfo) msg.obj;
                // A null route means the lookup failed: the loading panel stays visible, showing
                // the timeout text and the failure image.
                if (route != null) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                    fragment.drawRoute(route);
                } else {
                    fragment.loadingText.setText(MyApp.getAppContext().getString(R.string
                            .wifi_state_tips_timeout));
                    Activity activity = fragment.getActivity();
                    if(activity != null) {
                        Drawable drawable = null;
                        // API 21 and up use the theme-aware getDrawable overload.
                        if(Build.VERSION.SDK_INT >= 21) {
                            drawable = activity.getResources().getDrawable(R.drawable
                                                .ministore_failed, activity.getTheme());
                        } else {
                            drawable = activity.getResources().getDrawable( R.drawable
                                    .ministore_failed);
                        }
                        fragment.loadingImage.setImageDrawable(drawable);
                    }


                }
                break;
            }
            case 3:{
                // Uses the fragment from the weak reference, like the other cases.
                fragment.checkSparseZoom();
                break;
            }
        }
    }
}
