/*
 * Plain data holder for one Wi‑Fi network record: ssid, bssid, password, a timestamp, and nullable
 * security and signal values. Each field is read and written through a plain getter and setter
 * with no checks.
 */
package mobi.zennora.toolboxlibrary.dal.store;

public class WifiInfoEntity {
    /**
     * There is no id field; the class carries only the network's own identifiers.
     */
    private String ssid;

    private long timestamp;
    private String bssid;
    private String password;             // 密码

    /**
     * These are wrappers, so null marks an unknown security or signal level and must be checked
     * before unboxing to an int.
     */
    private Integer security;    // 安全级别
    private Integer signal;      // 信号强度

    /**
     * Leaves the strings and wrappers null and the timestamp 0.
     */
    public WifiInfoEntity(){

    }

    public WifiInfoEntity(String ssid, long timestamp, String bssid,
                          String password, Integer security, Integer signal) {
        this.ssid = ssid;
        this.timestamp = timestamp;
        this.bssid = bssid;
        this.password = password;
        this.security = security;
        this.signal = signal;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getSecurity() {
        return security;
    }

    public void setSecurity(Integer security) {
        this.security = security;
    }

    public Integer getSignal() {
        return signal;
    }

    public void setSignal(Integer signal) {
        this.signal = signal;
    }
}
