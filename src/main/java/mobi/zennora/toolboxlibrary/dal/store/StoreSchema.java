/*
 * Gathers the four DAO classes into one schema at version 37: static helpers create or drop all
 * their tables, the constructor registers each DAO so its configuration lands in daoConfigMap, and
 * newSession hands that map and the database to a StoreSession.
 */
package mobi.zennora.toolboxlibrary.dal.store;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class StoreSchema extends AbstractDaoMaster {
	  /** Creates all tables. */
	  public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
	    UserInfoEntityDao.createTable(db, ifNotExists);
	    DailyFirstEntityDao.createTable(db, ifNotExists);
	    MessageEntityDao.createTable(db, ifNotExists);
	    WifiInfoEntityDao.createTable(db, ifNotExists);
	  }

	  /** Drops all tables. */
	  public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
	    UserInfoEntityDao.dropTable(db, ifExists);
	    DailyFirstEntityDao.dropTable(db, ifExists);
	    MessageEntityDao.dropTable(db, ifExists);
	    WifiInfoEntityDao.dropTable(db, ifExists);
	  }

	  public StoreSchema(SQLiteDatabase db) {
	    // 37 must equal the version StoreOpenHelper passes to SQLiteOpenHelper.
	    super(db, 37);
	    registerDaoClass(UserInfoEntityDao.class);
	    registerDaoClass(DailyFirstEntityDao.class);
	    registerDaoClass(MessageEntityDao.class);
	    registerDaoClass(WifiInfoEntityDao.class);
	  }

	  public StoreSession newSession() {
	    // With no argument the session uses IdentityScopeType.Session; the overload below lets the
	    // caller choose another scope.
	    return new StoreSession(db, IdentityScopeType.Session, daoConfigMap);
	  }

	  public StoreSession newSession(IdentityScopeType type) {
	    return new StoreSession(db, type, daoConfigMap);
	  }

}
