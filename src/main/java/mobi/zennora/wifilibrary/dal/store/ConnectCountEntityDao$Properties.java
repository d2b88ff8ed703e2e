package mobi.zennora.wifilibrary.dal.store;

import b.a.a.g;

/**
 * Properties of entity ConnectCount.<br/>
 * Can be used for referencing column names.
 */
public class ConnectCountEntityDao$Properties {
    /**
     * Only KEY passes true, matching the table's primary key. The leading numbers follow the
     * column order in createTable.
     */
    public final static g key = new g(0, String.class, "key", true, "KEY");
    public final static g ssid = new g(1, String.class, "SSID", false, "SSID");
    public final static g bssid = new g(2, String.class, "BSSID", false, "BSSID");
    public final static g security = new g(3, int.class, "security", false, "SECURITY");
    public final static g type = new g(4, int.class, "type", false, "TYPE");
    public final static g connect = new g(5, int.class, "connect", false, "CONNECT");
    public final static g connectTimeout = new g(6, int.class, "connectTimeout", false, "CONNECT_TIMEOUT");
    public final static g connectPwdErr = new g(7, int.class, "connectPwdErr", false, "CONNECT_PWD_ERR");
    public final static g connectSuccess = new g(8, int.class, "connectSuccess", false, "CONNECT_SUCCESS");
    public final static g networkCheck = new g(9, int.class, "networkCheck", false, "NETWORK_CHECK");
    public final static g networkAble = new g(10, int.class, "networkAble", false, "NETWORK_ABLE");
    public final static g networkOauth = new g(11, int.class, "networkOauth", false, "NETWORK_OAUTH");
    public final static g networkDisable = new g(12, int.class, "networkDisable", false, "NETWORK_DISABLE");
    /**
     * The last entry is position 13, so the table has 14 columns.
     */
    public final static g networkTimeout = new g(13, int.class, "networkTimeout", false, "NETWORK_TIMEOUT");
}
