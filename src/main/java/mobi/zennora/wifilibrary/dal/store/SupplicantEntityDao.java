/*
 * Saves Supplicant records in SUPPLICANT_ENTITY, keyed by SSID. BSSID and password are optional
 * text; security and two long time values are required numbers. bindValues and readEntity walk the
 * six columns in the same order and treat a null string as SQL NULL in both directions. Every key
 * method returns the SSID, so records with equal SSIDs refer to the same row.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUPPLICANT_ENTITY".
 */
public class SupplicantEntityDao extends org.dragonboy.dao.BaseDao<Supplicant, String> {

    public static final String TABLENAME = "SUPPLICANT_ENTITY";

    public SupplicantEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SSID is the primary key and therefore unique. BSSID and PASSWORD may be NULL; the other
        // three columns may not.
        db.execSQL("CREATE TABLE " + constraint + "'SUPPLICANT_ENTITY' (" +
                "'SSID' TEXT PRIMARY KEY NOT NULL ," + // 0: ssid
                "'BSSID' TEXT," + // 1: bssid
                "'PASSWORD' TEXT," + // 2: password
                "'SECURITY' INTEGER NOT NULL ," + // 3: security
                "'LAST_UPLOAD_TIME' INTEGER NOT NULL ," + // 4: lastUploadTime
                "'LAST_MODIFY_TIME' INTEGER NOT NULL );"); // 5: lastModifyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUPPLICANT_ENTITY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Supplicant entity) {
        // Clearing first is what makes a skipped bind mean NULL; without it, a reused statement
        // would keep an earlier record's BSSID or password.
        stmt.clearBindings();

        // Android's bindString rejects null, so an entity with a null SSID fails here.
        stmt.bindString(1, entity.getSsid());

        // Left unbound when null, which stores NULL; readEntity maps that back to null through its
        // isNull check.
        String bssid = entity.getBssid();
        if (bssid != null) {
            stmt.bindString(2, bssid);
        }

        // The same rule holds for the password: a null password leaves parameter 3 as NULL.
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        stmt.bindLong(4, entity.getSecurity());
        // Time values go in through bindLong and come back through getLong, so the full long range
        // is kept.
        stmt.bindLong(5, entity.getLastUploadTime());
        stmt.bindLong(6, entity.getLastModifyTime());
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * Reads six columns starting at offset; with offset 2, for example, the password comes from
     * cursor column 4 and lastModifyTime from column 7.
     */
    public Supplicant readEntity(Cursor cursor, int offset) {
        Supplicant entity = new Supplicant( //
                cursor.getString(offset + 0), // ssid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bssid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
                cursor.getInt(offset + 3), // security
                cursor.getLong(offset + 4), // lastUploadTime
                cursor.getLong(offset + 5) // lastModifyTime
        );
        return entity;
    }


    /**
     * The SSID is the key, so the rowId returned by the insert is ignored.
     */
    protected String updateKeyAfterInsert(Supplicant entity, long rowId) {
        return entity.getSsid();
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    public String getKey(Supplicant entity) {
        if (entity != null) {
            return entity.getSsid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity Supplicant.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals match the createTable column order, and only ssid is marked as the primary
         * key.
         */
        public final static Property ssid = new Property(0, String.class, "SSID", true, "SSID");
        public final static Property bssid = new Property(1, String.class, "BSSID", false, "BSSID");
        public final static Property password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property security = new Property(3, int.class, "security", false, "SECURITY");
        public final static Property lastUploadTime = new Property(4, long.class, "lastUploadTime", false, "LAST_UPLOAD_TIME");
        public final static Property lastModifyTime = new Property(5, long.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
    }
}
