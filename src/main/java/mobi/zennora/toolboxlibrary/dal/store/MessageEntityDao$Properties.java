package mobi.zennora.toolboxlibrary.dal.store;

/** 
 * Properties of entity MessageEntity.
 * Can be used for referencing column names.
 */
public class MessageEntityDao$Properties {
    /**
     * The indexes and column names follow createTable order, and only _id passes true. The type is
     * Long rather than long because the id may be null.
     */
    public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
    public final static b.a.a.g Uid = new b.a.a.g(1, long.class, "uid", false, "UID");
    public final static b.a.a.g Source = new b.a.a.g(2, String.class, "source", false, "SOURCE");
    public final static b.a.a.g MessageId = new b.a.a.g(3, String.class, "messageId", false, "MESSAGE_ID");
    public final static b.a.a.g Icon = new b.a.a.g(4, String.class, "icon", false, "ICON");
    public final static b.a.a.g Title = new b.a.a.g(5, String.class, "title", false, "TITLE");
    /**
     * The field is named Description, but the property and column keep the DECSRIPTION spelling,
     * and column lookups must use it.
     */
    public final static b.a.a.g Description = new b.a.a.g(6, String.class, "decsription", false, "DECSRIPTION");
    public final static b.a.a.g DetailUrl = new b.a.a.g(7, String.class, "detailUrl", false, "DETAIL_URL");
    public final static b.a.a.g Pic = new b.a.a.g(8, String.class, "pic", false, "PIC");
    /**
     * Integer is used rather than int because these columns allow NULL and readEntity keeps NULL
     * as null.
     */
    public final static b.a.a.g PicWidth = new b.a.a.g(9, Integer.class, "picWidth", false, "PIC_WIDTH");
    public final static b.a.a.g PicHeight = new b.a.a.g(10, Integer.class, "picHeight", false, "PIC_HEIGHT");
    public final static b.a.a.g CreateTime = new b.a.a.g(11, long.class, "createTime", false, "CREATE_TIME");
    public final static b.a.a.g UpdateTime = new b.a.a.g(12, long.class, "updateTime", false, "UPDATE_TIME");
    public final static b.a.a.g IsRead = new b.a.a.g(13, boolean.class, "isRead", false, "IS_READ");
    public final static b.a.a.g IsScan = new b.a.a.g(14, boolean.class, "isScan", false, "IS_SCAN");
    public final static b.a.a.g Type = new b.a.a.g(15, Integer.class, "type", false, "TYPE");
    public final static b.a.a.g Data = new b.a.a.g(16, String.class, "data", false, "DATA");
    public final static b.a.a.g DisplayTitle = new b.a.a.g(17, String.class, "displayTitle", false, "DISPLAY_TITLE");
    public final static b.a.a.g DisplayDescription = new b.a.a.g(18, String.class, "displayDescription", false, "DISPLAY_DESCRIPTION");
};
