package mobi.zennora.abc.map.offline.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import org.dragonboy.alog.ALog;

/**
 * Process-wide holder of the offline map database (offline_map.db) and its session. The points are
 * downloaded data, so a schema change drops and recreates the tables.
 */
public class DaoManager {
    public static final String DB_NAME = "offline_map.db";
    public static final int SCHEMA_VERSION = 1;
    private static DaoManager instance;
    private DaoSession daoSession;

    private DaoManager(Context context) {
        try {
            SQLiteDatabase db = new OpenHelper(context).getWritableDatabase();
            daoSession = new Master(db).newSession();
        } catch (SQLiteException e) {
            ALog.e("TB_OfflineMapDao", 2, "open failed: " + e);
        }
    }

    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new DaoManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Null when the database could not be opened. */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MapPointEntityDao.createTable(db, ifNotExists);
        OfflinePkgEntityDao.createTable(db, ifNotExists);
    }

    static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MapPointEntityDao.dropTable(db, ifExists);
        OfflinePkgEntityDao.dropTable(db, ifExists);
    }

    static class Master extends AbstractDaoMaster {
        Master(SQLiteDatabase db) {
            super(db, SCHEMA_VERSION);
            registerDaoClass(MapPointEntityDao.class);
            registerDaoClass(OfflinePkgEntityDao.class);
        }

        @Override
        public DaoSession newSession() {
            return new DaoSession(db, IdentityScopeType.None, daoConfigMap);
        }

        @Override
        public DaoSession newSession(IdentityScopeType type) {
            return new DaoSession(db, type, daoConfigMap);
        }
    }

    static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
