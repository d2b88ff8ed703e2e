package mobi.zennora.wifilibrary.model;

/**
 * Bus event: a scan found networks that can be joined for free (open, or with a known password) while none is connected.
 */
public class ResidentNotificationEvent {
}
