package mobi.zennora.wifilibrary.dal.store;

import b.a.a.g;

/**
 * Properties of entity Supplicant.<br/>
 * Can be used for referencing column names.
 */
public class SupplicantEntityDao$Properties {
    /**
     * Only SSID passes true, matching the primary key. The leading numbers follow the createTable
     * order.
     */
    public final static g ssid = new g(0, String.class, "SSID", true, "SSID");
    public final static g bssid = new g(1, String.class, "BSSID", false, "BSSID");
    public final static g password = new g(2, String.class, "password", false, "PASSWORD");
    public final static g security = new g(3, int.class, "security", false, "SECURITY");
    public final static g lastUploadTime = new g(4, long.class, "lastUploadTime", false, "LAST_UPLOAD_TIME");
    public final static g lastModifyTime = new g(5, long.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
}
