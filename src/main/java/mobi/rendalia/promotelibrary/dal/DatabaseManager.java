/*
 * Lazily builds a single process-wide holder that opens the "promote.db" file writable, tries to
 * switch it to write-ahead logging, and wraps it in a greenDAO session. If opening fails with an
 * SQLiteException, the holder still exists but getDaoSession returns null, so callers must check
 * the session before using it.
 */
package mobi.rendalia.promotelibrary.dal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.dal.dao.PromoteDaoMaster;
import mobi.rendalia.promotelibrary.dal.dao.PromoteDaoSession;

public class DatabaseManager {
    private static volatile DatabaseManager instance;

    private PromoteDaoSession daoSession;

    @SuppressLint("NewApi")
    private DatabaseManager(Context context) {
        try {
            PromoteDatabaseHelper helper = new PromoteDatabaseHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try{
                    db.enableWriteAheadLogging();
                }catch (Exception e){
                    // keep the default journal mode
                }
            }
            PromoteDaoMaster daoMaster = new PromoteDaoMaster(db);
            daoSession = daoMaster.newSession();
        } catch (SQLiteException e) {
            // daoSession stays null
        }
    }

    /**
     * Synchronized so that concurrent first calls build one instance. The application context is
     * stored rather than the caller's. A null context before the first successful call returns
     * null, and later calls ignore their context entirely.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            if (context != null ) {
                context = context.getApplicationContext();
                instance = new DatabaseManager(context);
            } else {
                PromoteLog.error("getInstance(): context = NULL!");
            }
        }
        return instance;
    }

    public PromoteDaoSession getDaoSession() {
        return daoSession;
    }
}
