/*
 * Closes the detail dialog first, then passes the chosen marker on to the dialog's own route
 * callback.
 */
package mobi.zennora.abc.map.view;

import mobi.zennora.abc.map.model.MarkerItem;

class DetailRouteListener implements RouteClickListener {
    final WifiDetailDialog dialog;

    DetailRouteListener(WifiDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRouteClick(MarkerItem marker) {
        dialog.dismiss();
        dialog.callback.onRouteClick(marker);
    }

}
