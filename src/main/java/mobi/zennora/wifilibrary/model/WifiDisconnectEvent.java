package mobi.zennora.wifilibrary.model;

/**
 * Bus event: the Wi-Fi connection was lost.
 */
public class WifiDisconnectEvent {
}
