/*
 * Takes client-count messages from the hotspot poller on the looper thread this handler was built
 * on, writes the count into the owner's notification state and redraws.
 */
package mobi.zennora.abc.bll.helper.notification;

import android.os.Handler;
import android.os.Message;

class NotifyHandler extends Handler {
    final NotifyManager owner;

    NotifyHandler(NotifyManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            // PortableHotspotPoller sends code 101 with the number of ARP scan results in arg1.
            // Other codes fall through unhandled.
            case 101: {
                int clientCount = msg.arg1;
                owner.notificationState.setDeviceCount(clientCount);
                owner.updateNotification();
                break;
            }

        }
    }
}
