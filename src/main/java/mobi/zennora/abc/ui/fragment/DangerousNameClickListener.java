/*
 * Opens the simple Wi-Fi details menu for the connected network when the network name is tapped,
 * then logs the click.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.ui.dialog.WifiMenuFactory;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.bean.AccessPoint;

class DangerousNameClickListener implements View.OnClickListener {
    final WifiConnectedApFragment owner;
    /**
     * Holds the safety score passed in by setDangerousClickable, and it is sent as the analytics
     * label.
     */
    final int position;

    DangerousNameClickListener(WifiConnectedApFragment owner, int position1) {
        this.owner = owner;
        this.position = position1;
    }

    @Override
    public void onClick(View arg0) {
        // The access point is read at click time, not captured when the listener was built.
        AccessPoint ap = owner.apManager.getConnectedAccessPoint();
        AccessPointInfo info = new AccessPointInfo(ap);
        WifiMenuFactory.createSimpleMenu(
                owner.getActivity(), info).show();
        ToolBoxAnalytics.sendUiEvent("ClickDangerousWifiName", String.valueOf(position), null);
    }
}
