package mobi.zennora.wifilibrary.model;

import mobi.zennora.wifilibrary.WifiConnectEvent;
import mobi.zennora.wifilibrary.bean.AccessPoint;

/**
 * Bus event: a step of connecting to an access point (connect, timeout, wrong password, connected, network check
 * results), with a copy of the access point at that moment.
 */
public class AccessPointHolder {
    public final WifiConnectEvent event;
    public final AccessPoint accessPoint;

    public AccessPointHolder(WifiConnectEvent event, AccessPoint accessPoint) {
        this.event = event;
        this.accessPoint = accessPoint;
    }

    @Override
    public String toString() {
        return "AccessPointHolder{event=" + event + ", accessPoint=" + accessPoint + "}";
    }
}
