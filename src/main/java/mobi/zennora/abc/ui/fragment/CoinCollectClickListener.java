package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.a.BaseAccessPointHolder;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import de.greenrobot.event.EventBus;

/**
 * Hands on a BaseAccessPointHolder (the reward dialog) with the access point captured when refreshData built this listener.
 */
class CoinCollectClickListener implements View.OnClickListener {
    final WifiConnectedApFragment owner;
    final AccessPoint point;

    CoinCollectClickListener(WifiConnectedApFragment owner, AccessPoint point1) {
        this.owner = owner;
        this.point = point1;
    }

    @Override
    public void onClick(View arg0) {
        BaseAccessPointHolder event = new BaseAccessPointHolder();
        event.baseAccessPoint = point;
        EventBus.getDefault().post(event);
    }
}
