package mobi.zennora.abc.event;

import mobi.zennora.wifilibrary.bean.AccessPoint;

/**
 * EventBus event carrying the access point it is about.
 */
public class UserRewardEvent {
    public AccessPoint accessPoint;
}
