package mobi.zennora.toolboxlibrary.dal.store;

/** 
 * Properties of entity UserInfoEntity.
 * Can be used for referencing column names.
 */
public class UserInfoEntityDao$Properties {
    /**
     * The indexes and column names follow createTable, and only UID passes true.
     */
    public final static b.a.a.g Uid = new b.a.a.g(0, long.class, "uid", true, "UID");
    public final static b.a.a.g AccountType = new b.a.a.g(1, int.class, "accountType", false, "ACCOUNT_TYPE");
    public final static b.a.a.g DeviceId = new b.a.a.g(2, String.class, "deviceId", false, "DEVICE_ID");
    public final static b.a.a.g Password = new b.a.a.g(3, String.class, "password", false, "PASSWORD");
    public final static b.a.a.g Nick = new b.a.a.g(4, String.class, "nick", false, "NICK");
    public final static b.a.a.g Avatar = new b.a.a.g(5, String.class, "avatar", false, "AVATAR");
    public final static b.a.a.g Coin = new b.a.a.g(6, int.class, "coin", false, "COIN");
    /**
     * The property names vip_expiration and vip_type use underscores, unlike the other names here
     * and the entity getters, so look them up exactly as written.
     */
    public final static b.a.a.g VipExpiration = new b.a.a.g(7, Integer.class, "vip_expiration", false, "VIP_EXPIRATION");
    public final static b.a.a.g VipType = new b.a.a.g(8, Integer.class, "vip_type", false, "VIP_TYPE");
    public final static b.a.a.g FbId = new b.a.a.g(9, String.class, "fbId", false, "FB_ID");
    public final static b.a.a.g FbToken = new b.a.a.g(10, String.class, "fbToken", false, "FB_TOKEN");
    public final static b.a.a.g GpId = new b.a.a.g(11, String.class, "gpId", false, "GP_ID");
    public final static b.a.a.g GpToken = new b.a.a.g(12, String.class, "gpToken", false, "GP_TOKEN");
    public final static b.a.a.g IsUpload = new b.a.a.g(13, boolean.class, "isUpload", false, "IS_UPLOAD");
};
