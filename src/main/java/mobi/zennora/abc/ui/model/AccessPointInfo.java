/*
 * UI-side copy of a Wi-Fi access point that converts to and from the library's AccessPoint bean,
 * with helpers that classify it by WifiType and network id. The field mapping is not one to one.
 * level carries the bean's security value, and flags carries its raw RSSI. rssiLevel holds the
 * signal level computed from that RSSI, and linkSpeed is read from the bean's WifiInfo. index
 * lives only on this side: neither constructor nor copyFrom copies it.
 */
package mobi.zennora.abc.ui.model;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.util.WifiUtils;

public class AccessPointInfo
{
    private String ssid;
    private String bssid;
    /**
     * Holds the value taken from AccessPoint.getSecurity, which toAccessPoint writes back through
     * setSecurity.
     */
    private int level;
    /**
     * -1 means no network id; hasNetworkId tests against it.
     */
    private int networkId;
    /**
     * Holds the bean's raw RSSI, which toAccessPoint writes back through setRssi.
     */
    private int flags;
    private WifiConsts.PskType pskType;
    private String password;
    /**
     * Taken from the bean's WifiInfo, or 0 when it has none; it is not written back to the bean.
     */
    private int linkSpeed;
    private WifiConsts.WifiType wifiType;
    /**
     * Derived by WifiUtils.getSignalLevel from the RSSI; it is not written back to the bean.
     */
    private int rssiLevel;
    private WifiInfo wifiInfo;
    private NetworkInfo.DetailedState detailedState;
    private WifiConsts.APCheckResult checkResult;
	/**
	 * Position assigned by callers. It is 0 after any constructor and survives copyFrom.
	 */
	private int index;

    /**
     * Defaults are empty strings, zero counters, UNKNOWN enums and null WifiInfo and state.
     * networkId starts at -1, so hasNetworkId is false.
     */
    public AccessPointInfo()
    {
        ssid = "";
        bssid = "";
        level = 0;
        networkId = -1;
        flags = 0;
        pskType = WifiConsts.PskType.UNKNOWN;
        password = "";
        linkSpeed = 0;
        wifiType = WifiConsts.WifiType.UNKNOWN;
        rssiLevel = 0;
        wifiInfo = null;
        detailedState = null;
        checkResult = WifiConsts.APCheckResult.UNKNOWN;
    }

    /**
     * Copies every field except index, which stays 0. WifiInfo and detailedState are shared
     * references rather than copies, and a null argument throws NullPointerException.
     */
    public AccessPointInfo(AccessPointInfo accessPoint)
    {
        setSsid(accessPoint.getSsid());
        setBssid(accessPoint.getBssid());
        setLevel(accessPoint.getLevel());
        setNetworkId(accessPoint.getNetworkId());
        setFlags(accessPoint.getFlags());
        setPskType(accessPoint.getPskType());
        setPassword(accessPoint.getPassword());
        setLinkSpeed(accessPoint.getLinkSpeed());
        setWifiType(accessPoint.getWifiType());
        setRssiLevel(accessPoint.getRssiLevel());
        setWifiInfo(accessPoint.getWifiInfo());
        setDetailedState(accessPoint.getDetailedState());
        setCheckResult(accessPoint.getCheckResult());
    }

    /**
     * Uses the same mapping as copyFrom, so a change to one needs the same change in the other and
     * in toAccessPoint.
     */
    public AccessPointInfo(AccessPoint accessPoint)
    {
        setSsid(accessPoint.getSsid());
        setBssid(accessPoint.getBssid());
        setLevel(accessPoint.getSecurity());
        setNetworkId(accessPoint.getNetworkId());
        setFlags(accessPoint.getRssi());
        setPskType(accessPoint.getPskType());
        setPassword(accessPoint.getPassword());
        // The bean's WifiInfo may be null, in which case link speed falls back to 0 instead of
        // throwing.
        setLinkSpeed(accessPoint.getWifiInfo() != null ? accessPoint.getWifiInfo().getLinkSpeed() : 0);
        setWifiType(accessPoint.getWifiType());
        // Computed from the same RSSI that is stored in flags.
        setRssiLevel(WifiUtils.getSignalLevel(accessPoint.getRssi()));
        setWifiInfo(accessPoint.getWifiInfo());
        setDetailedState(accessPoint.getDetailedState());
        setCheckResult(accessPoint.getApCheckResult());
    }
	
	
	public void setIndex(int index){
		this.index = index;
	}
	public int getIndex(){
		return this.index;
	}

    public String getSsid()
    {
        return ssid;
    }

    public void setSsid(String ssid)
    {
        this.ssid = ssid;
    }

    public String getBssid()
    {
        return bssid;
    }

    public void setBssid(String bssid)
    {
        this.bssid = bssid;
    }

    /**
     * Returns the value copied from AccessPoint.getSecurity.
     */
    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public int getNetworkId()
    {
        return networkId;
    }

    public void setNetworkId(int networkId)
    {
        this.networkId = networkId;
    }

    /**
     * Returns the raw RSSI copied from AccessPoint.getRssi.
     */
    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    public WifiConsts.PskType getPskType()
    {
        return pskType;
    }

    public void setPskType(WifiConsts.PskType pskType)
    {
        this.pskType = pskType;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public int getLinkSpeed()
    {
        return linkSpeed;
    }

    public void setLinkSpeed(int linkSpeed)
    {
        this.linkSpeed = linkSpeed;
    }

    public WifiConsts.WifiType getWifiType()
    {
        return wifiType;
    }

    public void setWifiType(WifiConsts.WifiType wifiType)
    {
        this.wifiType = wifiType;
    }

    public int getRssiLevel()
    {
        return rssiLevel;
    }

    public void setRssiLevel(int rssiLevel)
    {
        this.rssiLevel = rssiLevel;
    }

    public WifiInfo getWifiInfo()
    {
        return wifiInfo;
    }

    public void setWifiInfo(WifiInfo wifiInfo)
    {
        this.wifiInfo = wifiInfo;
    }

    public NetworkInfo.DetailedState getDetailedState()
    {
        return detailedState;
    }

    public void setDetailedState(NetworkInfo.DetailedState detailedState)
    {
        this.detailedState = detailedState;
    }

    public WifiConsts.APCheckResult getCheckResult()
    {
        return checkResult;
    }

    public void setCheckResult(WifiConsts.APCheckResult checkResult)
    {
        this.checkResult = checkResult;
    }

    /**
     * The bean has no index, so the index is kept.
     */
    public void copyFrom(AccessPoint accessPoint)
    {
        // Refreshes an existing instance in place with the constructor's mapping, so holders of
        // this object see the new values.
        setSsid(accessPoint.getSsid());
        setBssid(accessPoint.getBssid());
        setLevel(accessPoint.getSecurity());
        setNetworkId(accessPoint.getNetworkId());
        setFlags(accessPoint.getRssi());
        setPskType(accessPoint.getPskType());
        setPassword(accessPoint.getPassword());
        setLinkSpeed(accessPoint.getWifiInfo() != null ? accessPoint.getWifiInfo().getLinkSpeed() : 0);
        setWifiType(accessPoint.getWifiType());
        setRssiLevel(WifiUtils.getSignalLevel(accessPoint.getRssi()));
        setWifiInfo(accessPoint.getWifiInfo());
        setDetailedState(accessPoint.getDetailedState());
        setCheckResult(accessPoint.getApCheckResult());
    }

    /**
     * Reverses the mapping: level goes back as security and flags as RSSI. linkSpeed, rssiLevel
     * and index are not set on the bean. For example, flags of -60 become a bean RSSI of -60.
     * Converting that bean back recomputes rssiLevel from -60 and resets index to 0.
     */
    public AccessPoint toAccessPoint()
    {
        AccessPoint accessPoint = new AccessPoint();

        accessPoint.setSsid(ssid);
        accessPoint.setBssid(bssid);
        accessPoint.setSecurity(level);
        accessPoint.setNetworkId(networkId);
        accessPoint.setRssi(flags);
        accessPoint.setPskType(pskType);
        accessPoint.setPassword(password);
        accessPoint.setWifiType(wifiType);
        accessPoint.setWifiInfo(wifiInfo);
        accessPoint.setDetailedState(detailedState);
        accessPoint.setApCheckResult(checkResult);

        return accessPoint;
    }

    public boolean isOpen()
    {
        return (WifiConsts.WifiType.OPEN == wifiType);
    }

    /**
     * Both the SSID and the BSSID must pass WifiUtils validation.
     */
    public boolean hasValidCredentials()
    {
        return (WifiUtils.isValidSsid(ssid) && WifiUtils.isValidBssid(bssid));
    }

    public boolean isDownloadPassword()
    {
        return (WifiConsts.WifiType.DOWNLOAD_PASSWORD == wifiType);
    }

    /**
     * True for both password types. isDownloadPassword covers only one of them, so a
     * LOCAL_PASSWORD point needs a password while isDownloadPassword returns false.
     */
    public boolean needsPassword()
    {
        return (WifiConsts.WifiType.DOWNLOAD_PASSWORD == wifiType
                || WifiConsts.WifiType.LOCAL_PASSWORD == wifiType);
    }

    /**
     * True for any id other than -1, including other negative values.
     */
    public boolean hasNetworkId()
    {
        return (-1 != networkId);
    }
}
