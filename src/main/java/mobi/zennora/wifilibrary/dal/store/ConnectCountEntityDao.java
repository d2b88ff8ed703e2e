/*
 * Persists ConnectCount records in CONNECT_COUNT_ENTITY, one row per text key, across fourteen
 * columns that are all NOT NULL. bindValues writes three strings and eleven integers in column
 * order, and readEntity reads them back as three strings and eleven ints through the ConnectCount
 * constructor. The key methods return getKey(), so the primary key is the entity's own string
 * rather than SQLite's row id. The column order in createTable, the bind positions, the cursor
 * offsets and the Properties ordinals have to change together.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CONNECT_COUNT_ENTITY".
 */
public class ConnectCountEntityDao extends org.dragonboy.dao.BaseDao<ConnectCount, String> {

    public static final String TABLENAME = "CONNECT_COUNT_ENTITY";

    public ConnectCountEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is NOT NULL, including SSID and BSSID, so an insert fails if any bound
        // value is missing. Column n is bind parameter n+1 and cursor column offset+n; for
        // example, CONNECT_SUCCESS is column 8 and parameter 9.
        db.execSQL("CREATE TABLE " + constraint + "'CONNECT_COUNT_ENTITY' (" +
                "'KEY' TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "'SSID' TEXT NOT NULL ," + // 1: ssid
                "'BSSID' TEXT NOT NULL ," + // 2: bssid
                "'SECURITY' INTEGER NOT NULL ," + // 3: security
                "'TYPE' INTEGER NOT NULL ," + // 4: type
                "'CONNECT' INTEGER NOT NULL ," + // 5: connect
                "'CONNECT_TIMEOUT' INTEGER NOT NULL ," + // 6: connectTimeout
                "'CONNECT_PWD_ERR' INTEGER NOT NULL ," + // 7: connectPwdErr
                "'CONNECT_SUCCESS' INTEGER NOT NULL ," + // 8: connectSuccess
                "'NETWORK_CHECK' INTEGER NOT NULL ," + // 9: networkCheck
                "'NETWORK_ABLE' INTEGER NOT NULL ," + // 10: networkAble
                "'NETWORK_OAUTH' INTEGER NOT NULL ," + // 11: networkOauth
                "'NETWORK_DISABLE' INTEGER NOT NULL ," + // 12: networkDisable
                "'NETWORK_TIMEOUT' INTEGER NOT NULL );"); // 13: networkTimeout
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONNECT_COUNT_ENTITY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ConnectCount entity) {
        // Clearing resets every parameter to NULL; all fourteen are then bound, so none stays NULL
        // here.
        stmt.clearBindings();

        // All three text columns are bound without a null check. Android's bindString throws
        // IllegalArgumentException on null, so every string getter used here must return a value
        // before saving.
        stmt.bindString(1, entity.getKey());
        stmt.bindString(2, entity.getSsid());
        // Parameter 3 fills the BSSID column, which readEntity reads back as the third constructor
        // argument.
        stmt.bindString(3, entity.getPassword());
        // Parameters 4 to 14 are integers that fill SECURITY through NETWORK_TIMEOUT in column
        // order; bindLong stores each as an SQLite INTEGER.
        stmt.bindLong(4, entity.getConnectCount());
        stmt.bindLong(5, entity.getLastConnectTime());
        stmt.bindLong(6, entity.getFailCount());
        stmt.bindLong(7, entity.getSuccessCount());
        stmt.bindLong(8, entity.getLastResult());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getAttempts());
        stmt.bindLong(11, entity.getRetries());
        stmt.bindLong(12, entity.getPriorityLevel());
        stmt.bindLong(13, entity.getTimeoutMs());
        stmt.bindLong(14, entity.getMaxRetries());
    }

    /**
     * The key is the text in the first column of the row, counted from offset.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * Reads columns offset through offset+13 in schema order. None is tested with isNull, because
     * the table allows no NULLs; with offset 2, for example, the networkTimeout argument comes
     * from cursor column 15.
     */
    public ConnectCount readEntity(Cursor cursor, int offset) {
        ConnectCount entity = new ConnectCount( //
                cursor.getString(offset + 0), // key
                cursor.getString(offset + 1), // ssid
                cursor.getString(offset + 2), // bssid
                cursor.getInt(offset + 3), // security
                cursor.getInt(offset + 4), // type
                cursor.getInt(offset + 5), // connect
                cursor.getInt(offset + 6), // connectTimeout
                cursor.getInt(offset + 7), // connectPwdErr
                cursor.getInt(offset + 8), // connectSuccess
                cursor.getInt(offset + 9), // networkCheck
                cursor.getInt(offset + 10), // networkAble
                cursor.getInt(offset + 11), // networkOauth
                cursor.getInt(offset + 12), // networkDisable
                cursor.getInt(offset + 13) // networkTimeout
        );
        return entity;
    }


    /**
     * rowId is unused because the key is the text KEY column, so the entity's own key is returned.
     */
    protected String updateKeyAfterInsert(ConnectCount entity, long rowId) {
        return entity.getKey();
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    public String getKey(ConnectCount entity) {
        if (entity != null) {
            return entity.getKey();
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
     * Properties of entity ConnectCount.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 match the createTable column order, and only key is flagged as the
         * primary key.
         */
        public final static Property key = new Property(0, String.class, "key", true, "KEY");
        public final static Property ssid = new Property(1, String.class, "SSID", false, "SSID");
        public final static Property bssid = new Property(2, String.class, "BSSID", false, "BSSID");
        public final static Property security = new Property(3, int.class, "security", false, "SECURITY");
        public final static Property type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property connect = new Property(5, int.class, "connect", false, "CONNECT");
        public final static Property connectTimeout = new Property(6, int.class, "connectTimeout", false, "CONNECT_TIMEOUT");
        public final static Property connectPwdErr = new Property(7, int.class, "connectPwdErr", false, "CONNECT_PWD_ERR");
        public final static Property connectSuccess = new Property(8, int.class, "connectSuccess", false, "CONNECT_SUCCESS");
        public final static Property networkCheck = new Property(9, int.class, "networkCheck", false, "NETWORK_CHECK");
        public final static Property networkAble = new Property(10, int.class, "networkAble", false, "NETWORK_ABLE");
        public final static Property networkOauth = new Property(11, int.class, "networkOauth", false, "NETWORK_OAUTH");
        public final static Property networkDisable = new Property(12, int.class, "networkDisable", false, "NETWORK_DISABLE");
        public final static Property networkTimeout = new Property(13, int.class, "networkTimeout", false, "NETWORK_TIMEOUT");
    }
}
