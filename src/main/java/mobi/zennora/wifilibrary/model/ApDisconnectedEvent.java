package mobi.zennora.wifilibrary.model;

/**
 * Bus event: the connected access point was left.
 */
public class ApDisconnectedEvent {
}
