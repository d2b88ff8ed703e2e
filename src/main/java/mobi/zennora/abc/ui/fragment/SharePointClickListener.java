package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.a.AccessPointHolder;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import de.greenrobot.event.EventBus;

/**
 * Logs the share click, then hands on an AccessPointHolder (the share dialog) carrying the access point captured at
 * refresh time.
 */
class SharePointClickListener implements View.OnClickListener {
    final WifiConnectedApFragment owner;
    final AccessPoint point;

    SharePointClickListener(WifiConnectedApFragment owner, AccessPoint point1) {
        this.owner = owner;
        this.point = point1;
    }

    @Override
    public void onClick(View arg0) {
        ToolBoxAnalytics.sendUiEvent("UserSharedClick", "connected", null);
        AccessPointHolder event = new AccessPointHolder();
        event.accessPoint = point;
        EventBus.getDefault().post(event);
    }
}
