/*
 * Holds the fields shared by access points: ssid, bssid, security mode, network id, signal, key
 * type, password, status and hidden flag. Values come from a Parcel, another instance, a saved
 * WifiConfiguration or the current WifiInfo. Two instances are equal only when both have a valid
 * ssid and bssid and those values match. writeToParcel writes the parcel layout and the Parcel
 * constructor, called by BaseAccessPointCreator, reads it, so both must list fields in the same
 * order.
 */
package mobi.zennora.wifilibrary.bean;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import mobi.zennora.wifilibrary.WifiConsts.PskType;
import mobi.zennora.wifilibrary.util.WifiUtils;

public class BaseAccessPoint implements Parcelable {
    protected String ssid;
    protected String bssid;
    protected int security;
    /**
     * -1 means the network is not configured on the device; reset restores it.
     */
    protected int networkId = -1;
    protected int rssi = 0;
    protected PskType pskType = PskType.UNKNOWN;
    protected String password;
    protected int status;
    protected boolean hidden;

    public BaseAccessPoint() {

    }

    /**
     * Reads fields in the order writeToParcel writes them; a pskType of -1 becomes null, and any
     * other value is used as an ordinal.
     */
    protected BaseAccessPoint(Parcel in) {
        ssid = in.readString();
        bssid = in.readString();
        security = in.readInt();
        networkId = in.readInt();
        rssi = in.readInt();
        int tmpPskType = in.readInt();
        pskType = tmpPskType == -1 ? null : PskType.values()[tmpPskType];
        password = in.readString();
        status = in.readInt();
        hidden = in.readByte() != 0;
    }

    /**
     * Copies through getters, so a null ssid, bssid or password becomes an empty string.
     */
    public BaseAccessPoint(BaseAccessPoint source) {
        this.ssid = source.getSsid();
        this.bssid = source.getBssid();
        this.security = source.getSecurity();
        this.networkId = source.getNetworkId();
        this.rssi = source.getRssi();
        this.pskType = source.getPskType();
        this.password = source.getPassword();
        this.status = source.getStatus();
        this.hidden = source.isHidden();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeInt(security);
        dest.writeInt(networkId);
        dest.writeInt(rssi);
        // A null pskType is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(pskType == null ? -1 : pskType.ordinal());
        dest.writeString(password);
        dest.writeInt(status);
        dest.writeByte(hidden ? (byte) 1 : (byte) 0);
    }

    /**
     * Strings reset to empty rather than null, and networkId to -1, so a reset point reads as
     * unconfigured.
     */
    public void reset() {
        ssid = "";
        bssid = "";
        security = 0;
        networkId = -1;
        rssi = 0;
        pskType = PskType.UNKNOWN;
        password = "";
        status = 0;
        hidden = false;
    }


    /**
     * Unlike the copy constructor, this leaves rssi and password unchanged.
     */
    public void copyFrom(BaseAccessPoint accessPoint) {
        this.ssid = accessPoint.getSsid();
        this.bssid = accessPoint.getBssid();
        this.security = accessPoint.getSecurity();
        this.pskType = accessPoint.getPskType();
        this.networkId = accessPoint.getNetworkId();
        this.status = accessPoint.getStatus();
        this.hidden = accessPoint.isHidden();
    }


    /**
     * Takes values from a saved configuration only when its security mode matches this point's. In
     * that case ssid (unquoted first) and bssid are filled only if empty, while networkId is
     * always overwritten.
     */
    public void loadFromConfig(WifiConfiguration configuration) {
        if (WifiUtils.getSecurityMode(configuration) == security) {
            if (TextUtils.isEmpty(this.ssid)) {
                this.ssid = WifiUtils.unquote(configuration.SSID);
            }
            if (TextUtils.isEmpty(this.bssid)) {
                this.bssid = configuration.BSSID;
            }
            this.networkId = configuration.networkId;

        }
    }


    public void loadFromWifiInfo(WifiInfo wifiInfo) {
        if (wifiInfo != null) {
            this.ssid = WifiUtils.unquote(wifiInfo.getSSID());
            this.bssid = wifiInfo.getBSSID();
            this.networkId = wifiInfo.getNetworkId();
            // rssi is assigned directly here, bypassing the range check in setRssi.
            this.rssi = wifiInfo.getRssi();

        }
    }

    public String getSsid() {
        return ssid == null ? "" : ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid == null ? "" : bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        // Only readings strictly between -100 and 0 are kept, so -65 is stored, while -100, 0 or a
        // positive value leaves the old rssi.
        if (rssi > -100 && rssi < 0) {
            this.rssi = rssi;
        }
    }

    public PskType getPskType() {
        return pskType;
    }

    public void setPskType(PskType pskType) {
        this.pskType = pskType;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean hasIdentity() {
        return WifiUtils.isValidSsid(ssid) && WifiUtils.isValidBssid(bssid);
    }

    public boolean hasSsid() {
        return WifiUtils.isValidSsid(ssid);
    }

    @Override
    public boolean equals(Object o) {
        // Both sides must have a valid ssid and bssid, so points lacking either never compare
        // equal.
        BaseAccessPoint another = (BaseAccessPoint) o;
        return another != null && this.hasIdentity() && another.hasIdentity()
                && this.getSsid().equals(another.getSsid()) && this.getBssid().equals(another.getBssid());
    }

    @Override
    public int hashCode() {
        // Uses the null-safe getters, so a null and an empty ssid or bssid hash alike.
        return 31 * getSsid().hashCode() + getBssid().hashCode();
    }

    @Override
    public String toString() {
        StringBuffer builder = new StringBuffer();

        builder.append("ssid: ").append(ssid == null ? " " : ssid);
        builder.append(", bssid: ").append(bssid == null ? "" : bssid);

        return builder.toString();
    }

    public static final Parcelable.Creator<BaseAccessPoint> CREATOR = new BaseAccessPointCreator();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
