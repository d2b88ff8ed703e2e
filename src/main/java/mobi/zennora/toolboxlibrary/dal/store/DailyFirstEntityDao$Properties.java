package mobi.zennora.toolboxlibrary.dal.store;

/** 
 * Properties of entity DailyFirstEntity.
 * Can be used for referencing column names.
 */
public class DailyFirstEntityDao$Properties {
    /**
     * The indexes and column names follow createTable, and only the key column passes true.
     */
    public final static b.a.a.g Day = new b.a.a.g(0, long.class, "day", true, "DAY");
    public final static b.a.a.g Uid = new b.a.a.g(1, long.class, "uid", false, "UID");
    public final static b.a.a.g IsUpload = new b.a.a.g(2, boolean.class, "isUpload", false, "IS_UPLOAD");
};
