/*
 * Maps SafetyTestEntity to the SAFETY_TEST_ENTITY table for greenDAO. The static methods create
 * and drop the table. The overrides bind an entity to statement parameters, read it back from a
 * cursor at a column offset, and use the BSSID text as its key.
 */
package mobi.zennora.abc.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import org.dragonboy.dao.BaseDao;

/** 
 * DAO for table "SAFETY_TEST_ENTITY".
*/
public class SafetyTestEntityDao extends BaseDao<SafetyTestEntity, String> {

    public static final String TABLENAME = "SAFETY_TEST_ENTITY";

    /**
     * Properties of entity SafetyTestEntity.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name;
         * ordinals 0 and 1 match the column order used by bindValues and readEntity.
         */
        public final static Property bssidProperty = new Property(0, String.class, "BSSID", true, "BSSID");
        public final static Property scoreProperty = new Property(1, double.class, "score", false, "SCORE");
    } ;


    public SafetyTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing for an existing table; with false,
        // execSQL throws if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SAFETY_TEST_ENTITY' (" + //
                "'BSSID' TEXT PRIMARY KEY NOT NULL ," + // 0: bssid
                "'SCORE' REAL NOT NULL );"); // 1: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SAFETY_TEST_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SafetyTestEntity entity) {
        // Indexes start at 1 in column order, BSSID then SCORE; BSSID must be non-null, since
        // bindString rejects null and the column is NOT NULL.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getBssid());
        stmt.bindDouble(2, entity.getScore());
    }

    /** @inheritdoc */
        @Override
        public String readKey(Cursor cursor, int offset) {
            return cursor.getString(offset + 0);
        }    

    /** @inheritdoc */
    @Override
    public SafetyTestEntity readEntity(Cursor cursor, int offset) {
		SafetyTestEntity entity = new SafetyTestEntity( //
				cursor.getString(offset + 0), // bssid
				cursor.getDouble(offset + 1) // score
		);
        return entity;
    }
     
    /** @inheritdoc */
        @Override
        protected String getKeyWithRowId(SafetyTestEntity entity, long rowId) {
            return entity.getBssid();
        }

    /** @inheritdoc */
    @Override
    public String getKey(SafetyTestEntity entity) {
        if(entity != null) {
            return entity.getBssid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
