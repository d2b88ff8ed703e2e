package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.event.UserRewardEvent;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import de.greenrobot.event.EventBus;

/**
 * Hands on a UserRewardEvent carrying the access point captured at refresh time, not the one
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
        UserRewardEvent event = new UserRewardEvent();
        event.accessPoint = point;
        EventBus.getDefault().post(event);
    }

}
