/*
 * Holds one Wi-Fi access point: the base identity fields plus its type, live connection info,
 * connection state, check result, priority and a timestamp. Instances can be taken from and
 * returned to a shared pool of up to 60. They can be filled from another AccessPoint, from a
 * stored APEntity, or from live WifiInfo through update. compareTo sorts them by signal strength.
 * They travel as a Parcelable whose layout is written here and read back by AccessPointCreator, so
 * the two must change together.
 */
package mobi.zennora.wifilibrary.bean;

import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pools;

import mobi.zennora.wifilibrary.WifiConsts.APCheckResult;
import mobi.zennora.wifilibrary.WifiConsts.PskType;
import mobi.zennora.wifilibrary.WifiConsts.WifiType;
import mobi.zennora.wifilibrary.dal.store.APEntity;
import mobi.zennora.wifilibrary.util.WifiUtils;

public class AccessPoint extends BaseAccessPoint implements Cloneable, Comparable {


    /**
     * isOpen, isNeedPassword, isDownloadPassword and isPasswordType all test this value, and reset
     * leaves it unchanged.
     */
    WifiType wifiType = WifiType.UNKNOWN;
    /**
     * Set only while this point matches the live connection; isConnected and isVerified both
     * require it to be non-null.
     */
    WifiInfo wifiInfo;
    DetailedState detailedState;
    APCheckResult apCheckResult = APCheckResult.UNKNOWN;
    int priority;

    /**
     * Shared across threads and holds at most 60 idle instances; the pool drops any release beyond
     * that.
     */
    private static final Pools.SynchronizedPool<AccessPoint> pool =
            new Pools.SynchronizedPool<AccessPoint>(60);

    /**
     * Filled only by loadFromEntity from the entity version; it is not parcelled, copied or reset.
     */
    private int timestamp;

    public AccessPoint() {
    }

    /**
     * Returns an idle pooled instance when one exists, else a new one. recycle does not clear
     * fields, so a pooled instance keeps its old values until reset is called.
     */
    public static AccessPoint obtain() {
        AccessPoint accessPoint = pool.acquire();
        if (accessPoint == null) {
            accessPoint = new AccessPoint();
        }
        return accessPoint;
    }

    public void recycle() {
        // Exceptions from release, such as returning an instance already in the pool, are
        // swallowed.
        try {
            pool.release(this);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match AccessPointCreator.createAccessPoint exactly; status, hidden
        // and timestamp are not written, so they come back as defaults.
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeInt(security);
        dest.writeInt(networkId);
        dest.writeInt(rssi);
        // pskType is written as a Parcelable here, not as the ordinal BaseAccessPoint writes, so
        // the two parcel layouts differ.
        dest.writeParcelable(pskType, flags);
        dest.writeParcelable(wifiType, flags);
        dest.writeString(password);
        dest.writeInt(priority);
        dest.writeParcelable(wifiInfo, flags);
        // DetailedState travels by name and is rebuilt with valueOf; null is sent as a null
        // string.
        dest.writeString(detailedState == null ? null : detailedState.name());
        dest.writeParcelable(apCheckResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies through the getters, so a null ssid, bssid or password in the source arrives as an
     * empty string. status, hidden and timestamp are not copied, and the wifiInfo reference is
     * shared.
     */
    public void copyFromAccessPoint(AccessPoint accessPoint) {
        this.ssid = accessPoint.getSsid();
        this.bssid = accessPoint.getBssid();
        this.security = accessPoint.getSecurity();
        this.networkId = accessPoint.getNetworkId();
        this.rssi = accessPoint.getRssi();
        this.pskType = accessPoint.getPskType();
        this.wifiType = accessPoint.getWifiType();
        this.password = accessPoint.getPassword();
        this.priority = accessPoint.getPriority();
        this.wifiInfo = accessPoint.getWifiInfo();
        this.detailedState = accessPoint.getDetailedState();
        this.apCheckResult = accessPoint.getApCheckResult();

    }

    public void loadFromEntity(APEntity accessPoint) {
        this.ssid = accessPoint.getSsid();
        this.bssid = accessPoint.getBssid();
        this.rssi = accessPoint.getLevel();
        this.security = accessPoint.getFrequency();
        // Only security value 2 carries a pskType; the channel is used as an index into
        // PskType.values(), so a value outside its range throws.
        if (this.security == 2) {
            this.pskType = PskType.values()[accessPoint.getChannel()];
        }
        // The password is taken only when it passes WifiUtils.isValidPassword and the entity is
        // marked connected; otherwise the current password stays.
        if (WifiUtils.isValidPassword(accessPoint.getCapabilities()) && accessPoint.isConnected()) {
            this.password = accessPoint.getCapabilities();
        }
        this.priority = accessPoint.getUid();
        this.status = accessPoint.getSpeed();
        this.timestamp = accessPoint.getVersion();
    }

    @Override
    public void reset() {
        // Clears the base fields first; wifiType and timestamp are not touched here.
        super.reset();
        priority = 0;
        wifiInfo = null;
        detailedState = null;
        apCheckResult = APCheckResult.UNKNOWN;
    }

    /**
     * Applies a connection snapshot when it belongs to this configured network; otherwise it drops
     * any connection data held. For example, with networkId 5 and info for network 5, rssi,
     * wifiInfo and the check result are taken. With info for network 7, or null info, a held
     * wifiInfo, state and check result are cleared.
     */
    public void update(WifiInfo info, DetailedState state, APCheckResult apCheckResult) {
        boolean updateInfoThenClean = false;
        if (info != null && this.networkId != -1 && this.networkId == info.getNetworkId()) {
            // setRssi ignores readings outside -100 to 0 exclusive, keeping the old rssi.
            setRssi(info.getRssi());
            wifiInfo = info;
            // A null state keeps the previous state, while a null check result becomes UNKNOWN.
            if (state != null) {
                detailedState = state;
            }
            if (apCheckResult != null) {
                this.apCheckResult = apCheckResult;
            } else {
                this.apCheckResult = APCheckResult.UNKNOWN;
            }

        } else {
            updateInfoThenClean = true;
        }

        // Clearing happens only when wifiInfo was set, so a point never matched keeps its current
        // state and check result.
        if (updateInfoThenClean && wifiInfo != null) {
            wifiInfo = null;
            detailedState = null;
            this.apCheckResult = APCheckResult.UNKNOWN;
        }
    }

    /**
     * Orders stronger signals first and puts an Integer.MAX_VALUE rssi last. If only this rssi is
     * MAX_VALUE the default 1 stands, and if only the other's is, -1 is returned. Otherwise
     * WifiManager.compareSignalLevel(other, this) decides, so -50 sorts before -80, and equal
     * levels fall back to a case-insensitive ssid comparison.
     */
    public int compareBySignal(AccessPoint other) {
        int result = 1;
        if (this.rssi != Integer.MAX_VALUE && other.rssi == Integer.MAX_VALUE) {
            result = -1;
        } else if ((this.rssi != Integer.MAX_VALUE || other.rssi == Integer.MAX_VALUE) && (this.rssi != Integer.MAX_VALUE || other.rssi == Integer.MAX_VALUE)) {
            result = WifiManager.compareSignalLevel(other.rssi, this.rssi);
            if (result == 0) {
                result = this.ssid.compareToIgnoreCase(other.ssid);
            }
        }
        return result;
    }


    public WifiType getWifiType() {
        return wifiType;
    }

    public void setWifiType(WifiType wifiType) {
        this.wifiType = wifiType;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }


    public void setDetailedState(DetailedState detailedState) {
        this.detailedState = detailedState;
    }

    public DetailedState getDetailedState() {
        return detailedState;
    }

    public APCheckResult getApCheckResult() {
        return apCheckResult;
    }

    public void setApCheckResult(APCheckResult apCheckResult) {
        this.apCheckResult = apCheckResult;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isOpen() {
        return WifiType.OPEN == wifiType;
    }

    public boolean isNeedPassword() {
        return WifiType.NEED_PASSWORD == wifiType;
    }

    public boolean isDownloadPassword() {
        return WifiType.DOWNLOAD_PASSWORD == wifiType;
    }

    public boolean isPasswordType() {
        return WifiType.DOWNLOAD_PASSWORD == wifiType
                || WifiType.LOCAL_PASSWORD == wifiType;
    }

    /**
     * -1 is the unconfigured networkId set by the base defaults and by reset.
     */
    public boolean isConfigured() {
        return -1 != networkId;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        StringBuffer builder = new StringBuffer();

        builder.append("ssid: ").append(ssid == null ? " " : ssid);
        builder.append(", bssid: ").append(bssid == null ? "" : bssid);
        builder.append(", security: " + security);
        builder.append(", networkId: " + networkId);
        builder.append(", password: ").append(password == null ? "" : password);
        builder.append(", wifiType: ").append(wifiType == null ? "" : wifiType.name());
        builder.append(", wifiInfo: ").append(wifiInfo == null ? "" : wifiInfo.getSSID());
        builder.append(", detailedState: ").append(detailedState == null ? "" : detailedState);
        builder.append(", apCheckResult: ").append(apCheckResult == null ? "" : apCheckResult);

        return builder.toString();
    }

    public boolean isConnected() {
        return null != wifiInfo && detailedState == DetailedState.CONNECTED;
    }

    public boolean isVerified() {
        // Same as isConnected, plus a SUCCESS check result.
        return null != wifiInfo && detailedState == DetailedState.CONNECTED && apCheckResult == APCheckResult.SUCCESS;
    }

    @Override
    public int compareTo(Object another) {
        return compareBySignal((AccessPoint) another);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Object.clone makes a shallow field-by-field copy, so wifiInfo and other references are
     * shared with the original.
     */
    public AccessPoint copy() {
        AccessPoint copy = null;
        try {
            copy = (AccessPoint) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    /**
     * Reads the layout that writeToParcel produces and hides the base class CREATOR for this type.
     */
    public static final Parcelable.Creator<AccessPoint> CREATOR = new AccessPointCreator();

    public int getTimestamp() {
        return timestamp;
    }
}
