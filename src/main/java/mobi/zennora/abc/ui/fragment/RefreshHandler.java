/*
 * Message loop for the hotspot page. Message 1 polls the ARP table and queues itself again on the
 * owner's handler three seconds later. Message 2 carries a client list for updating the people
 * count.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class RefreshHandler extends Handler {
    final HotspotCloseFragment owner;
    RefreshHandler(HotspotCloseFragment owner) {this.owner = owner;}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) { // 获取arp
            // The animation set is built lazily on the first poll and reused afterwards.
            if (owner.numberAnimation == null) {
                owner.numberAnimation = owner.createAnimationSet();
            }
            owner.hotspotManager.scanArp(new ResultListener(this));
            owner.handler.sendEmptyMessageDelayed(1, 3000L);
        } else if (msg.what == 2) { // 刷新动画
            ArrayList connectedIpMacList = (ArrayList) msg.obj;
            owner.updatePeopleCount(connectedIpMacList);
        }
    }
}
