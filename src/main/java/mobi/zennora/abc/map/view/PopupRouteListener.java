/*
 * Dismisses the multi-Wi-Fi dialog, then forwards the chosen marker to that dialog's listener, so
 * routing starts after the popup closes.
 */
package mobi.zennora.abc.map.view;

import mobi.zennora.abc.map.model.MarkerItem;

class PopupRouteListener implements RouteClickListener{
    final MultiWifiDialog dialog;

    PopupRouteListener(MultiWifiDialog multiWifiDialog) {
        this.dialog = multiWifiDialog;
    }

    @Override
    public void onRouteClick(MarkerItem marker) {
        dialog.dismiss();
        dialog.listener.onRouteClick(marker);
    }
}
