/*
 * greenDAO master for schema version 1 that registers the single download-entity DAO. Table
 * creation and dropping delegate to that DAO, and newSession builds sessions from the registered
 * configs, defaulting to a per-session identity scope.
 */
package mobi.rendalia.promotelibrary.dal.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
    * Master of DAO (schema version 1): knows all DAOs.
*/
public class PromoteDaoMaster extends AbstractDaoMaster {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        PromoteDownloadEntityDao.createTable(db, ifNotExists);
    }
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PromoteDownloadEntityDao.dropTable(db, ifExists);
    }

    public PromoteDaoMaster(SQLiteDatabase db) {
        super(db,1);
    registerDaoClass(PromoteDownloadEntityDao.class);
    }

    public PromoteDaoSession newSession() {
        return new PromoteDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public PromoteDaoSession newSession(IdentityScopeType type) {
        return new PromoteDaoSession(db, type, daoConfigMap);
    }
}
