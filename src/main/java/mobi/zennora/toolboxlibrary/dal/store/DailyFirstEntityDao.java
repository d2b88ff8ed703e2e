package mobi.zennora.toolboxlibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps DailyFirstEntity to the DAILY_FIRST_ENTITY table, with the day value as the row key.
 */
public class DailyFirstEntityDao extends org.dragonboy.dao.BaseDao<DailyFirstEntity, Long> {

    public static final String TABLENAME = "DAILY_FIRST_ENTITY";

    public DailyFirstEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY is declared INTEGER PRIMARY KEY, so in SQLite it is the rowid itself, and two
        // entities with the same day cannot both be stored.
        db.execSQL("CREATE TABLE " + constraint + "'DAILY_FIRST_ENTITY' (" +
                "'DAY' INTEGER PRIMARY KEY NOT NULL ," + // 0: day
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'IS_UPLOAD' INTEGER NOT NULL );"); // 2: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DAILY_FIRST_ENTITY'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    protected void bindValues(SQLiteStatement stmt, DailyFirstEntity entity) {
        // Clearing first keeps a value from a previous entity out of a reused statement.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based and follow the column order in createTable.
        stmt.bindLong(1, entity.getDay());
        stmt.bindLong(2, entity.getUid());
        // The flag is stored as 1 or 0.
        stmt.bindLong(3, entity.isUpload() ? 1l: 0l);
    }

    /** Reads the key from the cursor. */
    public Long readKey(Cursor cursor, int offset) {
        // DAY is NOT NULL, so no null check is made here.
        return cursor.getLong(offset + 0);
    }    
    

    /** Reads an entity from the cursor. */
    public DailyFirstEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its createTable index, and isUpload counts any
        // non-zero value as true.
        DailyFirstEntity entity = new DailyFirstEntity(
            cursor.getLong(offset + 0), // day
            cursor.getLong(offset + 1), // uid
            cursor.getShort(offset + 2) != 0 // isUpload
        );
        return entity;
    }
    
    /** Sets the row id as the entity's key. */
    protected Long updateKeyAfterInsert(DailyFirstEntity entity, long rowId) {
        // DAY is the rowid, so rowId equals the day that was bound.
        entity.setDay(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    public Long getKey(DailyFirstEntity entity) {
        if(entity != null) {
            return entity.getDay();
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
     * Properties of entity DailyFirstEntity.
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The indexes and column names follow createTable, and only the key column passes true.
         */
        public final static Property Day = new Property(0, long.class, "day", true, "DAY");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property IsUpload = new Property(2, boolean.class, "isUpload", false, "IS_UPLOAD");
    };
}
