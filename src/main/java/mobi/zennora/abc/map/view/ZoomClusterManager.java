/*
 * Extends the clustering manager's camera handling with a zoom gate and a debounce. Below the
 * configured zoom threshold, it marks a request as pending, disables refresh, and slides a tip in
 * over a mask. At or above the threshold, it clears the pending flag, re-enables refresh if no
 * route is drawn, and slides the tip out. Every camera change also reschedules the fragment's
 * camera task one second later.
 */
package mobi.zennora.abc.map.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.clustering.ClusterManager;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.alog.ALog;

class ZoomClusterManager extends ClusterManager<MarkerItem> {
    final GoogleMap map;
    final MapFragment fragment;

            /**
             * The clustering base class gets the third map argument, while the map field keeps the
             * fourth.
             */
            ZoomClusterManager(MapFragment fragment, Context context, GoogleMap map, GoogleMap googleMap) {
                super(context,map);
                this.fragment = fragment;
        this.map = googleMap;
            }

@Override
public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        int maxcamerZoom = AppConfigManager.getAppConfig(MyApp.getAppContext()).getGoogleMap().getMaxcamerZoom();
                        ALog.d("STATISTICS", 4, "zoom " + cameraPosition.zoom + "");
                        ALog.d("TB_MapFragment", 4, "zoom " + cameraPosition.zoom + "");
                        // pendingRequest makes each branch fire once per crossing: with a
                        // threshold of 15, zooming 10 to 12 to 14 shows the tip only on the first
                        // change.
                        if (cameraPosition.zoom >= maxcamerZoom) {
                        if (fragment.pendingRequest) {

                        fragment.pendingRequest = false;
                        fragment.maskLayout.setVisibility(View.GONE);
                        // Refresh comes back only when no route polyline is on the map.
                        fragment.setRefreshEnabled(fragment.routePolyline==null);
                        // Slides the tip up by its own height; TipHideAnimatorListener sets it
                        // GONE when the animation ends.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.tipsLayout, "translationY", 0, -fragment.tipsLayout.getHeight());
                        animator.addListener(new TipHideAnimatorListener(this));
                        animator.setDuration(100).start();

                        }
                        } else {
                        if (!fragment.pendingRequest) {
                        fragment.pendingRequest = true;
                        fragment.setRefreshEnabled(false);
                        ALog.d("TB_MapFragment", 4, "弹出提示");
                        if (fragment.maskLayout.getVisibility() != View.VISIBLE) {
                        fragment.maskLayout.setVisibility(View.VISIBLE);
                        }
                        if (fragment.tipsLayout.getVisibility() != View.VISIBLE) {
                        fragment.tipsLayout.setVisibility(View.VISIBLE);
                        }
                            ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.tipsLayout, "translationY", -fragment.tipsLayout.getHeight(), 0);
                            animator.setDuration(100).start();

                        }
                        }


                fragment.markerListener.setPosition(cameraPosition);
                // Removing before posting debounces the task: only the last camera change within
                // 1000 ms reaches it.
                fragment.handler.removeCallbacks(fragment.markerListener);
                fragment.handler.postDelayed(fragment.markerListener, 1000);


                if (fragment.zoomedOut) {
                    // Once zoomOutUntilVisible(10) returns false, the zoom level is logged and the
                    // zoomed-out check stops.
                    if (!fragment.zoomOutUntilVisible(10)) {
                                    ToolBoxAnalytics.sendUiEvent("MapFirstIntoScale",
                                            null,
                                            (long) map.getCameraPosition().zoom);
                                    fragment.zoomedOut = false;
                                }
                            }
                        }
}
