package mobi.zennora.toolboxlibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps UserInfoEntity to USER_INFO_ENTITY, keyed by uid.
 */
public class UserInfoEntityDao extends org.dragonboy.a.a_2 {

    public static final String TABLENAME = "USER_INFO_ENTITY";

    public UserInfoEntityDao(b.a.a.b.a_2 config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((UserInfoEntity) entity, rowId);
    }

    /** @inheritdoc */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (UserInfoEntity) entity);
    }

    /** @inheritdoc */
    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public Object i(Object entity) {
        return getKey((UserInfoEntity) entity);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is INTEGER PRIMARY KEY, so it is the SQLite rowid, and a second entity with the same
        // uid conflicts with the first. Only VIP_EXPIRATION, VIP_TYPE, FB_TOKEN and GP_TOKEN may
        // be NULL.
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
    protected void bindValues(SQLiteStatement stmt, UserInfoEntity entity) {
        // Clearing first keeps null optional fields from inheriting the previous entity's
        // bindings.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getUid());
        stmt.bindLong(2, entity.getAccountType());
        // deviceId, password, nick, avatar, fbId and gpId must be non-null, since bindString
        // rejects null.
        stmt.bindString(3, entity.getDeviceId());
        stmt.bindString(4, entity.getPassword());
        stmt.bindString(5, entity.getNick());
        stmt.bindString(6, entity.getAvatar());
        stmt.bindLong(7, entity.getCoin());
 
        // These values are bound with bindLong but read back with getInt, so they must fit in an
        // int.
        Integer vipExpiration = entity.getVipExpiration();
        if (vipExpiration != null) {
            stmt.bindLong(8, vipExpiration);
        }
 
        Integer vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindLong(9, vipType);
        }
        stmt.bindString(10, entity.getFbId());
 
        String fbToken = entity.getFbToken();
        if (fbToken != null) {
            stmt.bindString(11, fbToken);
        }
        stmt.bindString(12, entity.getGpId());
 
        String gpToken = entity.getGpToken();
        if (gpToken != null) {
            stmt.bindString(13, gpToken);
        }
        // The flag is stored as 1 or 0.
        stmt.bindLong(14, entity.isUpload() ? 1L: 0L);
    }

    /** Reads the key from the cursor. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    
    

    /** Reads an entity from the cursor. */
    public UserInfoEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their createTable index, and only the four nullable
        // columns are null-checked.
        UserInfoEntity entity = new UserInfoEntity(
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
    protected Long updateKeyAfterInsert(UserInfoEntity entity, long rowId) {
        // rowId equals the bound uid because UID is the rowid.
        entity.setUid(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    public Long getKey(UserInfoEntity entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean j() {
        return true;
    }
    

}
