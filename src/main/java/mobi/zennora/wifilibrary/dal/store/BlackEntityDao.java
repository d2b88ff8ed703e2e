/*
 * Stores SSID strings in the one-column BLACK_ENTITY table, where the SSID is both the only data
 * and the primary key. createTable and dropTable manage the schema, bindValues and readEntity move
 * that single value between a BlackEntry and a row, and every key method returns the same SSID.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BLACK_ENTITY".
 */
public class BlackEntityDao extends org.dragonboy.dao.BaseDao<BlackEntry, String> {

    public static final String TABLENAME = "BLACK_ENTITY";

    public BlackEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create harmless. Because SSID is the primary key, SQLite
        // rejects a plain insert of a second row with the same SSID.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'BLACK_ENTITY' (" +
                "'SSID' TEXT PRIMARY KEY NOT NULL );"); // 0: ssid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BLACK_ENTITY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, BlackEntry entity) {
        stmt.clearBindings();

        // This is the only parameter. Android's bindString rejects null, so a BlackEntry needs a
        // non-null SSID to be stored.
        stmt.bindString(1, entity.getSsid());
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * The row's single column at offset is the whole entity, so readKey and readEntity read the
     * same cursor column.
     */
    public BlackEntry readEntity(Cursor cursor, int offset) {
        BlackEntry entity = new BlackEntry( //
                cursor.getString(offset + 0) // ssid
        );
        return entity;
    }


    /**
     * rowId is ignored because the text SSID, not SQLite's row id, is the key.
     */
    protected String updateKeyAfterInsert(BlackEntry entity, long rowId) {
        return entity.getSsid();
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    public String getKey(BlackEntry entity) {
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
     * Properties of entity BlackEntry.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property ssid = new Property(0, String.class, "SSID", true, "SSID");
    }
}
