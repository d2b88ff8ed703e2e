/*
 * Passes the detail view's access point to its route listener on a button tap, or does nothing if
 * no listener is set.
 */
package mobi.zennora.abc.map.view;

import android.view.View;

class RouteButtonClickListener implements View.OnClickListener {
    final WifiDetailView view;

    RouteButtonClickListener(WifiDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.routeListener != null) {
            view.routeListener.onRouteClick(view.accessPoint);
        }
    }
}
