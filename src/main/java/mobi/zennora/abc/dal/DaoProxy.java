/*
 * Builds one process-wide greenDAO session over main.db and hands it out through getInstance. The
 * constructor opens the database, turns on write-ahead logging where the API allows it, and
 * creates the session. getInstance keeps the proxy only when that succeeded.
 */
package mobi.zennora.abc.dal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import mobi.zennora.abc.dal.store.DaoMaster;
import mobi.zennora.abc.dal.store.DaoSession;

import org.dragonboy.alog.ALog;

public class DaoProxy {
    /**
     * Set only once a proxy has a non-null session; volatile so the published value is seen across
     * threads.
     */
    private static volatile DaoProxy instance;
    private DaoSession daoSession;

    @SuppressLint("NewApi")
    private DaoProxy(Context context) {
        try {
            MainDaoHelper daoHelper = new MainDaoHelper(context);
            // The database opens here. If this throws SQLiteException, daoSession stays null for
            // this proxy and getInstance() does not keep it, so a later call tries again.
            SQLiteDatabase db = daoHelper.getWritableDatabase();
            // enableWriteAheadLogging exists from API level 11, hence this check and the NewApi
            // suppression; any failure there is swallowed and the session is still built.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    db.enableWriteAheadLogging();
                } catch (Exception e) {
                }
            }
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        } catch (SQLiteException e) {
            ALog.e("TB_MainDaoProxy", 2, "DaoProxy(): open failed: " + e.getMessage());
        }
    }

    /**
     * Returns null when context is null and nothing is cached. A proxy without a session comes
     * back uncached, so callers must check getSession() for null. Once an instance is cached,
     * later contexts are ignored, and the application context is used so no activity is held.
     */
    public static synchronized DaoProxy getInstance(Context context) {
        if (instance == null) {
            if (context != null) {
                Context appContext = context.getApplicationContext();
                DaoProxy proxy = new DaoProxy(appContext);
                if (proxy.daoSession == null) {
                    return proxy;
                }
                instance = proxy;
            } else {
                ALog.e("TB_MainDaoProxy", 2, "getInstance(): context = NULL!");
            }
        }
        return instance;
    }


    public DaoSession getSession() {
        return daoSession;
    }
}
