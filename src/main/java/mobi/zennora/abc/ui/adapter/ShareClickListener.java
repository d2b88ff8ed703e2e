/*
 * Handles a click on the share action of a Wi-Fi list row. It sends a UI analytics event, then
 * wraps the row's AccessPointInfo, converted back to an AccessPoint, in an AccessPointHolder.
 * Finally it posts that holder on the default EventBus for any subscriber to handle.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;
import mobi.zennora.abc.a.AccessPointHolder;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class ShareClickListener implements View.OnClickListener {

    final WifiListAdapter adapter;

    final AccessPointInfo item;

    ShareClickListener(WifiListAdapter adapter, AccessPointInfo item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ToolBoxAnalytics.sendUiEvent("UserSharedClick", "list",null);
        AccessPointHolder holder = new AccessPointHolder();
        // The conversion runs at click time, so it reflects the item as it is when tapped.
        holder.accessPoint = item.toAccessPoint();
        EventBus.getDefault().post(holder);
    }
}
