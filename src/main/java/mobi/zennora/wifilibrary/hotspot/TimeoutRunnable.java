/*
 * When run after a connect attempt, removes the saved network and fires ConnectTimeout if the
 * tracked access point is still not connected. updateAccessPoint records the target beforehand;
 * the volatile field lets run see that write from another thread.
 */
package mobi.zennora.wifilibrary.hotspot;

import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.bean.BaseAccessPoint;
import mobi.zennora.wifilibrary.util.WifiUtils;
import mobi.zennora.wifilibrary.WifiConnectEvent;

import org.dragonboy.alog.ALog;

class TimeoutRunnable implements Runnable {
    
    final WifiHotManagerImpl manager;
    
    public volatile BaseAccessPoint apInfo;
    
    /**
     * A null argument keeps the previous target; otherwise the field gets a new BaseAccessPoint
     * built from the argument, not the argument itself.
     */
    public synchronized void updateAccessPoint(BaseAccessPoint currentApInfo) {
        if (currentApInfo != null) {
            apInfo = new BaseAccessPoint(currentApInfo);
        }
    }
    
    TimeoutRunnable(WifiHotManagerImpl manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        ALog.i("WL_WifiHotManagerImpl", 4, "TimeoutRunnable run");
        AccessPoint connectedAccessPoint = manager.getConnectedAccessPoint();
        // All checks must hold: the target has identity, the current access point has identity and
        // the same SSID, it is not connected, and its network id is valid; otherwise nothing
        // happens.
        if (apInfo != null && apInfo.hasIdentity()
                && connectedAccessPoint != null && connectedAccessPoint.hasIdentity()
                && WifiUtils.isSameSsid(apInfo.getSsid(), connectedAccessPoint.getSsid())
                && !connectedAccessPoint.isConnected()
                && WifiUtils.isValidNetworkId(connectedAccessPoint.getNetworkId())) {
            // remove network and fire event if still not connected
            ALog.e("WL_WifiHotManagerImpl", 4, "connect timeout:" +
                    connectedAccessPoint.getSsid());
            manager.removeNetwork(connectedAccessPoint.getNetworkId());
            manager.notifier.fireEvent(WifiConnectEvent.ConnectTimeout, connectedAccessPoint);
        }
    }

};
