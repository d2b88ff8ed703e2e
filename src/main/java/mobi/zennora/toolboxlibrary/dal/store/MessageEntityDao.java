/*
 * Stores UserInfoEntity objects in the MESSAGE_ENTITY table and rebuilds them from query cursors.
 * createTable fixes the column order, bindValues writes the entity's getters into statement
 * parameters in that order, readEntity reads the same positions back into the constructor, and
 * Properties repeats those positions and column names for queries. The four must stay aligned, so
 * moving or adding a column means editing all of them together. When getId is null the database
 * assigns the key, and updateKeyAfterInsert copies it into the entity.
 */
package mobi.zennora.toolboxlibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps UserInfoEntity (the message row: ssid = source, bssid = messageId, region = title, city = content, ...) to MESSAGE_ENTITY, keyed by an autoincrement _id.
 */
public class MessageEntityDao extends org.dragonboy.dao.BaseDao<UserInfoEntity, Long> {

    public static final String TABLENAME = "MESSAGE_ENTITY";

    public MessageEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists; true turns that
        // case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and AUTOINCREMENT keeps ids of
        // deleted rows from being handed out again. Every NOT NULL column here must be bound by
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'SOURCE' TEXT," + // 2: source
                "'MESSAGE_ID' TEXT NOT NULL ," + // 3: messageId
                "'ICON' TEXT," + // 4: icon
                "'TITLE' TEXT NOT NULL ," + // 5: title
                "'DECSRIPTION' TEXT NOT NULL ," + // 6: decsription
                "'DETAIL_URL' TEXT NOT NULL ," + // 7: detailUrl
                "'PIC' TEXT," + // 8: pic
                "'PIC_WIDTH' INTEGER," + // 9: picWidth
                "'PIC_HEIGHT' INTEGER," + // 10: picHeight
                "'CREATE_TIME' INTEGER NOT NULL ," + // 11: createTime
                "'UPDATE_TIME' INTEGER NOT NULL ," + // 12: updateTime
                "'IS_READ' INTEGER NOT NULL ," + // 13: isRead
                "'IS_SCAN' INTEGER NOT NULL ," + // 14: isScan
                "'TYPE' INTEGER," + // 15: type
                "'DATA' TEXT," + // 16: data
                "'DISPLAY_TITLE' TEXT," + // 17: displayTitle
                "'DISPLAY_DESCRIPTION' TEXT);"); // 18: displayDescription
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone, which the upgrade path depends
        // on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE_ENTITY'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    protected void bindValues(SQLiteStatement stmt, UserInfoEntity entity) {
        // The statement may be reused, so clearing first makes every parameter skipped below for a
        // null value NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next _id; a set id writes the
        // row under that id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter n feeds column n-1 of createTable because statement indices start at 1;
        // getTimestamp fills the UID column.
        stmt.bindLong(2, entity.getTimestamp());
 
        String source = entity.getSsid();
        if (source != null) {
            stmt.bindString(3, source);
        }
        // MESSAGE_ID, TITLE, DECSRIPTION and DETAIL_URL are NOT NULL and bound with no check, so
        // getBssid, getRegion, getCity and getCountry must return non-null values; bindString
        // throws on null.
        stmt.bindString(4, entity.getBssid());
 
        String icon = entity.getPassword();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindString(6, entity.getRegion());
        stmt.bindString(7, entity.getCity());
        stmt.bindString(8, entity.getCountry());
 
        String pic = entity.getAddress();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
 
        // Nullable Integer columns are bound only when set: a score of 640 stores 640 in
        // PIC_WIDTH, while null leaves it NULL.
        Integer picWidth = entity.getScore();
        if (picWidth != null) {
            stmt.bindLong(10, picWidth);
        }
 
        Integer picHeight = entity.getLevel();
        if (picHeight != null) {
            stmt.bindLong(11, picHeight);
        }
        stmt.bindLong(12, entity.getLastUsed());
        stmt.bindLong(13, entity.getFirstSeen());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(14, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(15, entity.isVerified() ? 1l: 0l);
 
        Integer type = entity.getRank();
        if (type != null) {
            stmt.bindLong(16, type);
        }
 
        String data = entity.getTag();
        if (data != null) {
            stmt.bindString(17, data);
        }
 
        String displayTitle = entity.getLabel();
        if (displayTitle != null) {
            stmt.bindString(18, displayTitle);
        }
 
        String displayDescription = entity.getNote();
        if (displayDescription != null) {
            stmt.bindString(19, displayDescription);
        }
    }

    /** Reads the key from the cursor. */
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null rather than a number, matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    

    /** Reads an entity from the cursor. */
    public UserInfoEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor positionally in column order, shifted by the offset
        // where this entity's columns start in the cursor; nullable columns are checked with
        // isNull first so they come back as null.
        UserInfoEntity entity = new UserInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.getString(offset + 3), // messageId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.getString(offset + 5), // title
            cursor.getString(offset + 6), // decsription
            cursor.getString(offset + 7), // detailUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // picWidth
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // picHeight
            cursor.getLong(offset + 11), // createTime
            cursor.getLong(offset + 12), // updateTime
            cursor.getShort(offset + 13) != 0, // isRead
            cursor.getShort(offset + 14) != 0, // isScan
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // data
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // displayTitle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // displayDescription
        );
        return entity;
    }
    
    /** Sets the row id as the entity's key. */
    protected Long updateKeyAfterInsert(UserInfoEntity entity, long rowId) {
        // rowId equals the new _id because _id aliases the rowid, so the entity in memory gets the
        // key SQLite chose.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    public Long getKey(UserInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** 
     * Properties of entity MessageEntity.
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives ordinal, Java type, field name, primary-key flag and SQL column name;
         * ordinals match the readEntity offsets, and only Id is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property MessageId = new Property(3, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        /**
         * The column string must stay exactly DECSRIPTION, as in createTable, or queries built
         * from this property name a column the table does not have.
         */
        public final static Property Description = new Property(6, String.class, "decsription", false, "DECSRIPTION");
        public final static Property DetailUrl = new Property(7, String.class, "detailUrl", false, "DETAIL_URL");
        public final static Property Pic = new Property(8, String.class, "pic", false, "PIC");
        public final static Property PicWidth = new Property(9, Integer.class, "picWidth", false, "PIC_WIDTH");
        public final static Property PicHeight = new Property(10, Integer.class, "picHeight", false, "PIC_HEIGHT");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsRead = new Property(13, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsScan = new Property(14, boolean.class, "isScan", false, "IS_SCAN");
        public final static Property Type = new Property(15, Integer.class, "type", false, "TYPE");
        public final static Property Data = new Property(16, String.class, "data", false, "DATA");
        public final static Property DisplayTitle = new Property(17, String.class, "displayTitle", false, "DISPLAY_TITLE");
        public final static Property DisplayDescription = new Property(18, String.class, "displayDescription", false, "DISPLAY_DESCRIPTION");
    };
}
