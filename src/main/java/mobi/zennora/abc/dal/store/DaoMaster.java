/*
 * Ties the greenDAO schema together. Static helpers create or drop both entity tables, and an
 * instance registers both DAO classes so that newSession can build sessions from their configs.
 */
package mobi.zennora.abc.dal.store;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 34): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Must match the version AbstractDaoOpenHelper passes to SQLiteOpenHelper; both are 34.
     */
    public static final int SCHEMA_VERSION = 34;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        SpeedTestEntityDao.createTable(db, ifNotExists);
        SafetyTestEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SpeedTestEntityDao.dropTable(db, ifExists);
        SafetyTestEntityDao.dropTable(db, ifExists);
    }

    /**
     * Each registerDaoClass adds a DaoConfig to daoConfigMap. DaoSession looks up both configs by
     * class, so any DAO added to the schema must be registered here too.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SpeedTestEntityDao.class);
        registerDaoClass(SafetyTestEntityDao.class);
    }
    
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
