package mobi.zennora.wifilibrary.event;

/**
 * Bus event: the Wi-Fi connection was lost.
 */
public class WifiDisconnectEvent {
}
