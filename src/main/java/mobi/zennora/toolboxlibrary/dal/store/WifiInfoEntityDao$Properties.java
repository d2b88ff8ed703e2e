package mobi.zennora.toolboxlibrary.dal.store;

/** 
 * Properties of entity WifiInfoEntity.
 * Can be used for referencing column names.
 */
public class WifiInfoEntityDao$Properties {
	
    /**
     * The indexes and column names follow createTable, and only BSSID passes true. vip_expiration
     * and vip_type keep their underscores as written.
     */
    public final static b.a.a.g Bssid = new b.a.a.g(0, String.class, "bssid", true, "BSSID");
    public final static b.a.a.g Uid = new b.a.a.g(1, long.class, "uid", false, "UID");
    public final static b.a.a.g Wid = new b.a.a.g(2, String.class, "wid", false, "WID");
    public final static b.a.a.g Nick = new b.a.a.g(3, String.class, "nick", false, "NICK");
    public final static b.a.a.g VipExpiration = new b.a.a.g(4, Integer.class, "vip_expiration", false, "VIP_EXPIRATION");
    public final static b.a.a.g VipType = new b.a.a.g(5, Integer.class, "vip_type", false, "VIP_TYPE");
};
