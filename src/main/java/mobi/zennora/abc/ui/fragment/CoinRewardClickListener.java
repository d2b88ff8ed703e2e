package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.a.BaseAccessPointHolder;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import de.greenrobot.event.EventBus;

/**
 * Hands on a BaseAccessPointHolder (the reward dialog) carrying the access point captured at refresh time, not the one
 * connected at click time.
 */
class CoinRewardClickListener implements View.OnClickListener {
    final WifiConnectedApFragment owner;
    final AccessPoint point;


    CoinRewardClickListener(WifiConnectedApFragment owner, AccessPoint point1) {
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
