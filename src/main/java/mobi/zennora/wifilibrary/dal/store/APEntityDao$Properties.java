package mobi.zennora.wifilibrary.dal.store;

import b.a.a.g;

/**
 * Properties of entity AccessPoint2.<br/>
 * Can be used for referencing column names.
 */
public class APEntityDao$Properties {
    /**
     * The leading number equals the column's position in createTable and its cursor offset in
     * readEntity. The last string is the SQL column name. Only this entry passes true, and BSSID
     * is the table's only primary key.
     */
    public final static g bssid = new g(0, String.class, "BSSID", true, "BSSID");
    public final static g ssid = new g(1, String.class, "SSID", false, "SSID");
    public final static g rssi = new g(2, int.class, "rssi", false, "RSSI");
    public final static g security = new g(3, int.class, "security", false, "SECURITY");
    public final static g pskType = new g(4, int.class, "pskType", false, "PSK_TYPE");
    public final static g password = new g(5, String.class, "password", false, "PASSWORD");
    public final static g macAddress = new g(6, String.class, "macAddress", false, "MAC_ADDRESS");
    public final static g networkId = new g(7, int.class, "networkId", false, "NETWORK_ID");
    public final static g ipAddress = new g(8, int.class, "ipAddress", false, "IP_ADDRESS");
    public final static g linkSpeed = new g(9, int.class, "linkSpeed", false, "LINK_SPEED");
    /**
     * Boolean properties map to INTEGER columns holding 1 or 0.
     */
    public final static g hidden = new g(10, boolean.class, "hidden", false, "HIDDEN");
    public final static g connType = new g(11, int.class, "connType", false, "CONN_TYPE");
    public final static g isValid = new g(12, boolean.class, "isValid", false, "IS_VALID");
    public final static g manualAdd = new g(13, boolean.class, "manualAdd", false, "MANUAL_ADD");
    public final static g placeType = new g(14, int.class, "placeType", false, "PLACE_TYPE");
    public final static g latitude = new g(15, double.class, "latitude", false, "LATITUDE");
    public final static g longitude = new g(16, double.class, "longitude", false, "LONGITUDE");
    public final static g country = new g(17, String.class, "country", false, "COUNTRY");
    public final static g state = new g(18, String.class, "state", false, "STATE");
    public final static g city = new g(19, String.class, "city", false, "CITY");
    public final static g location = new g(20, String.class, "location", false, "LOCATION");
    public final static g language = new g(21, String.class, "language", false, "LANGUAGE");
    public final static g localConnectCount = new g(22, int.class, "localConnectCount", false, "LOCAL_CONNECT_COUNT");
    public final static g hasUpload = new g(23, boolean.class, "hasUpload", false, "HAS_UPLOAD");
    /**
     * The three *_TIME properties are long and match the getLong reads in the DAO.
     */
    public final static g lastUploadTime = new g(24, long.class, "lastUploadTime", false, "LAST_UPLOAD_TIME");
    public final static g pwdOrValidHasModified = new g(25, boolean.class, "pwdOrValidHasModified", false, "PWD_OR_VALID_HAS_MODIFIED");
    public final static g pwdOrValidModifiedTime = new g(26, long.class, "pwdOrValidModifiedTime", false, "PWD_OR_VALID_MODIFIED_TIME");
    public final static g lastDownloadTime = new g(27, long.class, "lastDownloadTime", false, "LAST_DOWNLOAD_TIME");
    public final static g apTag = new g(28, int.class, "apTag", false, "AP_TAG");
    public final static g isNewPasswordForEvent = new g(29, boolean.class, "isNewPasswordForEvent", false, "IS_NEW_PASSWORD_FOR_EVENT");
    public final static g category = new g(30, int.class, "category", false, "CATEGORY");
}
