/*
 * Stores MessageEntity objects in USER_INFO_ENTITY, whose primary key is the UID column taken from
 * the entity rather than generated. createTable sets the column order, bindValues writes getters
 * into parameters 1 to 14 in that order, readEntity reads offsets 0 to 13 back into the
 * constructor, and Properties lists the same positions for queries. Changing a column therefore
 * means editing all four places together.
 */
package mobi.zennora.toolboxlibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps MessageEntity (the user-info row: id = uid, type = accountType, title = deviceId, ...) to USER_INFO_ENTITY, keyed by uid.
 */
public class UserInfoEntityDao extends org.dragonboy.dao.BaseDao<MessageEntity, Long> {

    public static final String TABLENAME = "USER_INFO_ENTITY";

    public UserInfoEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is INTEGER PRIMARY KEY, making it the table's rowid; ten columns are NOT NULL,
        // leaving only VIP_EXPIRATION, VIP_TYPE, FB_TOKEN and GP_TOKEN nullable.
        db.execSQL("CREATE TABLE " + constraint + "'USER_INFO_ENTITY' (" +
                "'UID' INTEGER PRIMARY KEY NOT NULL ," + // 0: uid
                "'ACCOUNT_TYPE' INTEGER NOT NULL ," + // 1: accountType
                "'DEVICE_ID' TEXT NOT NULL ," + // 2: deviceId
                "'PASSWORD' TEXT NOT NULL ," + // 3: password
                "'NICK' TEXT NOT NULL ," + // 4: nick
                "'AVATAR' TEXT NOT NULL ," + // 5: avatar
                "'COIN' INTEGER NOT NULL ," + // 6: coin
                "'VIP_EXPIRATION' INTEGER," + // 7: vipExpiration
                "'VIP_TYPE' INTEGER," + // 8: vipType
                "'FB_ID' TEXT NOT NULL ," + // 9: fbId
                "'FB_TOKEN' TEXT," + // 10: fbToken
                "'GP_ID' TEXT NOT NULL ," + // 11: gpId
                "'GP_TOKEN' TEXT," + // 12: gpToken
                "'IS_UPLOAD' INTEGER NOT NULL );"); // 13: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_INFO_ENTITY'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    protected void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // Clearing resets every parameter to NULL so a reused statement does not carry the
        // previous entity's optional values into this row.
        stmt.clearBindings();
 
        // The uid key is bound with no null branch, so unlike MESSAGE_ENTITY the database never
        // picks it.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());
        // Text columns bound with no null check are NOT NULL in the table; bindString throws if
        // getTitle, getBody, getSender, getReceiver, getExtra or getIcon returns null.
        stmt.bindString(3, entity.getTitle());
        stmt.bindString(4, entity.getBody());
        stmt.bindString(5, entity.getSender());
        stmt.bindString(6, entity.getReceiver());
        stmt.bindLong(7, entity.getStatus());
 
        // Optional Integer values stay NULL when unset: a getPriority of 30 stores 30 in
        // VIP_EXPIRATION, and an unset one is read back as null.
        Integer vipExpiration = entity.getPriority();
        if (vipExpiration != null) {
            stmt.bindLong(8, vipExpiration);
        }
 
        Integer vipType = entity.getRetryCount();
        if (vipType != null) {
            stmt.bindLong(9, vipType);
        }
        stmt.bindString(10, entity.getExtra());
 
        String fbToken = entity.getUrl();
        if (fbToken != null) {
            stmt.bindString(11, fbToken);
        }
        stmt.bindString(12, entity.getIcon());
 
        String gpToken = entity.getChannel();
        if (gpToken != null) {
            stmt.bindString(13, gpToken);
        }
        // isRead is stored as 1 or 0 in IS_UPLOAD; reading back treats any nonzero short as true.
        stmt.bindLong(14, entity.isRead() ? 1L: 0L);
    }

    /** Reads the key from the cursor. */
    public Long readKey(Cursor cursor, int offset) {
        // No null check, since the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    
    

    /** Reads an entity from the cursor. */
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from the given offset; only the four nullable
        // columns go through isNull, so they come back as null.
        MessageEntity entity = new MessageEntity(
            cursor.getLong(offset + 0), // uid
            cursor.getInt(offset + 1), // accountType
            cursor.getString(offset + 2), // deviceId
            cursor.getString(offset + 3), // password
            cursor.getString(offset + 4), // nick
            cursor.getString(offset + 5), // avatar
            cursor.getInt(offset + 6), // coin
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // vipExpiration
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // vipType
            cursor.getString(offset + 9), // fbId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fbToken
            cursor.getString(offset + 11), // gpId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gpToken
            cursor.getShort(offset + 13) != 0 // isUpload
        );
        return entity;
    }
    
    /** Sets the row id as the entity's key. */
    protected Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // rowId equals the uid that was bound, since UID aliases the rowid; inserting uid 1001
        // yields rowId 1001.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    public Long getKey(MessageEntity entity) {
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
     * Properties of entity UserInfoEntity.
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the readEntity offsets and column positions, Uid is the only property
         * flagged as the key, and each column string must match createTable exactly.
         */
        public final static Property Uid = new Property(0, long.class, "uid", true, "UID");
        public final static Property AccountType = new Property(1, int.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property Nick = new Property(4, String.class, "nick", false, "NICK");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Coin = new Property(6, int.class, "coin", false, "COIN");
        public final static Property VipExpiration = new Property(7, Integer.class, "vip_expiration", false, "VIP_EXPIRATION");
        public final static Property VipType = new Property(8, Integer.class, "vip_type", false, "VIP_TYPE");
        public final static Property FbId = new Property(9, String.class, "fbId", false, "FB_ID");
        public final static Property FbToken = new Property(10, String.class, "fbToken", false, "FB_TOKEN");
        public final static Property GpId = new Property(11, String.class, "gpId", false, "GP_ID");
        public final static Property GpToken = new Property(12, String.class, "gpToken", false, "GP_TOKEN");
        public final static Property IsUpload = new Property(13, boolean.class, "isUpload", false, "IS_UPLOAD");
    };
}
