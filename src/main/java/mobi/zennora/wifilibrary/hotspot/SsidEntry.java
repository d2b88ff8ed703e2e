/*
 * Pairs an SSID with an enabled flag in two public, mutable fields.
 */
package mobi.zennora.wifilibrary.hotspot;

public class SsidEntry {
    public String ssid;
    public boolean enabled;

    public SsidEntry(String ssid, boolean enabled) {
        this.ssid = ssid;
        this.enabled = enabled;
    }
}
