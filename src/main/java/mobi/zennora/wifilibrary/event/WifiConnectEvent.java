package mobi.zennora.wifilibrary.event;

/**
 * Bus event: a step of connecting to an access point (see model.AccessPointHolder).
 */
public class WifiConnectEvent {
}
