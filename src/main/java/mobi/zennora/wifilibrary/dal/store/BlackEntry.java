/*
 * Holds a single ssid string, set through the constructor or the setter, for the table that
 * BlackEntityDao manages.
 */
package mobi.zennora.wifilibrary.dal.store;

public class BlackEntry {
    private String ssid;

    public BlackEntry(){}

    public BlackEntry(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

}
