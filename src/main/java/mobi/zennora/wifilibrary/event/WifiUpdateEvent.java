package mobi.zennora.wifilibrary.event;

/**
 * Bus event: the connected access point's details (signal, check result) changed.
 */
public class WifiUpdateEvent {
}
