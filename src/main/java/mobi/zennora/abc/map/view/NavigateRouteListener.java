/*
 * Handles the navigate button: it logs the click, sends an analytics event, then asks the fragment
 * to route to the chosen marker, the same call MarkerRouteListener makes.
 */
package mobi.zennora.abc.map.view;

import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;

class NavigateRouteListener implements RouteClickListener {
    final MapFragment fragment;

    NavigateRouteListener(MapFragment mapFragment) {
        fragment = mapFragment;
    }

    @Override
    public void onRouteClick(MarkerItem marker) {

        ALog.d("TB_MapFragment", 4, "nagivate button clicked");

        ToolBoxAnalytics.sendUiEvent("MapClickNavigation", null, null);

        fragment.routeToItem(marker);
    }
}
