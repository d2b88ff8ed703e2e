/*
 * Forwards a route request for the chosen marker straight to the fragment's routeToItem, with no
 * logging or analytics.
 */
package mobi.zennora.abc.map.view;

import mobi.zennora.abc.map.model.MarkerItem;

class MarkerRouteListener implements RouteClickListener {

    final MapFragment fragment;

    MarkerRouteListener(MapFragment mapFragment) {
        fragment = mapFragment;
    }

    @Override
    public void onRouteClick(MarkerItem marker) {
        fragment.routeToItem(marker);
    }
}
