package mobi.zennora.wifilibrary.dal.store;

/**
 * A saved network password, keyed by SSID: the BSSID it was used on, the password, the security mode and when it
 * was last uploaded and last changed.
 */
public class Supplicant {
    private String ssid;
    private String bssid;
    private String password;
    private int security;
    private long lastUploadTime;
    private long lastModifyTime;

    public Supplicant() {
    }

    public Supplicant(String ssid, String bssid, String password, int security, long lastUploadTime,
                      long lastModifyTime) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        this.security = security;
        this.lastUploadTime = lastUploadTime;
        this.lastModifyTime = lastModifyTime;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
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

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public long getLastUploadTime() {
        return lastUploadTime;
    }

    public void setLastUploadTime(long lastUploadTime) {
        this.lastUploadTime = lastUploadTime;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
