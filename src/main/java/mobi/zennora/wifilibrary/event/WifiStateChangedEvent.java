package mobi.zennora.wifilibrary.event;

/**
 * Bus event: the Wi-Fi radio changed state (see model.StateFlags).
 */
public class WifiStateChangedEvent {
}
