package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.event.UserRewardEvent;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import de.greenrobot.event.EventBus;

/**
 * Hands on a UserRewardEvent with the access point captured when refreshData built this listener.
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
        UserRewardEvent event = new UserRewardEvent();
        event.accessPoint = point;
        EventBus.getDefault().post(event);
    }
}
