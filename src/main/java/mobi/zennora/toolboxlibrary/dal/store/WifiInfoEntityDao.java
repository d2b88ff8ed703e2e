/*
 * Stores WifiInfoEntity objects in WIFI_INFO_ENTITY, keyed by a text BSSID column whose value
 * comes from getSsid. bindValues, readEntity and Properties all follow the six-column order set by
 * createTable, and getKey and updateKeyAfterInsert both read the key from the entity, so a row's
 * key is fixed before insert and never comes from the database.
 */
package mobi.zennora.toolboxlibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

public class WifiInfoEntityDao extends org.dragonboy.dao.BaseDao<WifiInfoEntity, String> {

    public static final String TABLENAME = "WIFI_INFO_ENTITY";

    public WifiInfoEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key does not alias the rowid, so the row id SQLite reports on insert has
        // no tie to the key; only BSSID and UID are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'WIFI_INFO_ENTITY' (" +
                "'BSSID' TEXT PRIMARY KEY NOT NULL ," + // 0: bssid
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'WID' TEXT," + // 2: wid
                "'NICK' TEXT," + // 3: nick
                "'VIP_EXPIRATION' INTEGER," + // 4: vipExpiration
                "'VIP_TYPE' INTEGER);"); // 5: vipType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WIFI_INFO_ENTITY'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    protected void bindValues(SQLiteStatement stmt, WifiInfoEntity entity) {
        // Clearing makes the four optional parameters NULL when they are skipped below, rather
        // than keeping a previous row's values.
        stmt.clearBindings();
 
        // getSsid fills the BSSID key and getTimestamp the UID column; both are required, and
        // bindString throws if getSsid is null.
        stmt.bindString(1, entity.getSsid());
        stmt.bindLong(2, entity.getTimestamp());
 
        String wid = entity.getBssid();
        if (wid != null) {
            stmt.bindString(3, wid);
        }
 
        String nick = entity.getPassword();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
 
        // getSecurity and getSignal land in VIP_EXPIRATION and VIP_TYPE; a null signal leaves
        // VIP_TYPE NULL, and readEntity returns null for it.
        Integer vipExpiration = entity.getSecurity();
        if (vipExpiration != null) {
            stmt.bindLong(5, vipExpiration);
        }
 
        Integer vipType = entity.getSignal();
        if (vipType != null) {
            stmt.bindLong(6, vipType);
        }
    }

    /** Reads the key from the cursor. */
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block in the cursor, matching the ordinal of
        // Properties.Bssid.
        return cursor.getString(offset + 0);
    }    
    

    /** Reads an entity from the cursor. */
    public WifiInfoEntity readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so the constructor's parameter order must match the
        // table's column order; the nullable columns are checked with isNull first.
        WifiInfoEntity entity = new WifiInfoEntity(
            cursor.getString(offset + 0), // bssid
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nick
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // vipExpiration
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // vipType
        );
        return entity;
    }
    
    /** The key is the BSSID, so the row id is not used. */
    protected String updateKeyAfterInsert(WifiInfoEntity entity, long rowId) {
        return entity.getSsid();
    }
    
    /** Returns the entity's key, or null for no entity. */
    public String getKey(WifiInfoEntity entity) {
        if(entity != null) {
            return entity.getSsid();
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
     * Properties of entity WifiInfoEntity.
     * Can be used for referencing column names.
     */
    public static class Properties {

        /**
         * Bssid is the only property flagged as the key; ordinals 0 to 5 match the cursor offsets
         * in readEntity.
         */
        public final static Property Bssid = new Property(0, String.class, "bssid", true, "BSSID");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Wid = new Property(2, String.class, "wid", false, "WID");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property VipExpiration = new Property(4, Integer.class, "vip_expiration", false, "VIP_EXPIRATION");
        public final static Property VipType = new Property(5, Integer.class, "vip_type", false, "VIP_TYPE");
    };
}
