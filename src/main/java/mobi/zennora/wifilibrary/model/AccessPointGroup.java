package mobi.zennora.wifilibrary.model;

/**
 * Bus event: loading shared passwords for the scanned networks has ended. enabled tells whether it ran for an
 * automatic connect, filtered whether it ended with an error.
 */
public class AccessPointGroup {
    public final boolean enabled;
    public final boolean filtered;

    public AccessPointGroup(boolean enabled, boolean filtered) {
        this.enabled = enabled;
        this.filtered = filtered;
    }
}
