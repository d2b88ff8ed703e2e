package mobi.zennora.wifilibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "BLACK_ENTITY".
 */
public class BlackEntityDao extends org.dragonboy.a.a_2 {

    /**
     * Table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "BLACK_ENTITY";

    // Untyped entry points of the base DAO, delegating to the typed methods below.
    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        // SSID is the text primary key, so rowId is not used.
        return getKeyAfterInsert((BlackEntry) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (BlackEntry) entity);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object i(Object entity) {
        return getKey((BlackEntry) entity);
    }

    public BlackEntityDao(b.a.a.b.a_2 config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The single SSID column is also the primary key. Inserting the same SSID twice therefore
        // violates the key.
        db.execSQL("CREATE TABLE " + constraint + "'BLACK_ENTITY' (" +
                "'SSID' TEXT PRIMARY KEY NOT NULL );"); // 0: ssid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists suppresses the error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BLACK_ENTITY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, BlackEntry entity) {
        // Clears any value left from the previous use of a reused statement.
        stmt.clearBindings();

        // SSID is NOT NULL and bound unchecked. A null SSID makes bindString throw
        // IllegalArgumentException.
        stmt.bindString(1, entity.getSsid());
    }

    public String readKey(Cursor cursor, int offset) {
        // The key is the only column, at offset + 0.
        return cursor.getString(offset + 0);
    }

    public BlackEntry readEntity(Cursor cursor, int offset) {
        BlackEntry entity = new BlackEntry( //
                cursor.getString(offset + 0) // ssid
        );
        return entity;
    }


    /**
     * Returns the SSID the entity already carries.
     */
    protected String getKeyAfterInsert(BlackEntry entity, long rowId) {
        return entity.getSsid();
    }

    /**
     * A null entity yields a null key.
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
    protected boolean j() {
        return true;
    }

}
