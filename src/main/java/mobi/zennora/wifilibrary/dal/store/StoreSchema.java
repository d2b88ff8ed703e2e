/*
 * Describes the store's four tables at schema version 34. The static methods create or drop every
 * table in one fixed order. The constructor registers the four DAO classes so that their
 * configurations appear in daoConfigMap. Sessions made here pass that map to StoreSession, which
 * builds the DAOs.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class StoreSchema extends AbstractDaoMaster {
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        APEntityDao.createTable(db, ifNotExists);
        BlackEntityDao.createTable(db, ifNotExists);
        SupplicantEntityDao.createTable(db, ifNotExists);
        ConnectCountEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        APEntityDao.dropTable(db, ifExists);
        BlackEntityDao.dropTable(db, ifExists);
        SupplicantEntityDao.dropTable(db, ifExists);
        ConnectCountEntityDao.dropTable(db, ifExists);
    }

    public StoreSchema(SQLiteDatabase db) {
        // BaseStoreHelper passes the same 34 to SQLiteOpenHelper.
        super(db, 34);
        registerDaoClass(APEntityDao.class);
        registerDaoClass(BlackEntityDao.class);
        registerDaoClass(SupplicantEntityDao.class);
        registerDaoClass(ConnectCountEntityDao.class);
    }

    public StoreSession createSession() {
        return new StoreSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public StoreSession newSession() {
        // The no-argument form uses IdentityScopeType.Session, so entities loaded through one
        // session are cached for that session.
        return createSession();
    }

    @Override
    public StoreSession newSession(IdentityScopeType type) {
        return new StoreSession(this.db, type, this.daoConfigMap);
    }
}
