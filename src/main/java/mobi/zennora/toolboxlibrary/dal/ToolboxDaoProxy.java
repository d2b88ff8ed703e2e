/*
 * Opens the toolbox SQLite database once per process and hands out a StoreSession built on it.
 * getInstance builds a proxy whose constructor opens a writable database through
 * ToolboxDatabaseHelper, tries to turn on write-ahead logging, and wraps the database in a
 * StoreSchema session. Only a proxy whose store was created is cached, so a failed open is retried
 * on the next call.
 */
package mobi.zennora.toolboxlibrary.dal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import mobi.zennora.toolboxlibrary.dal.store.StoreSchema;
import mobi.zennora.toolboxlibrary.dal.store.StoreSession;

import org.dragonboy.alog.ALog;

public class ToolboxDaoProxy {


    /**
     * Written only inside the synchronized getInstance; volatile lets other threads see the cached
     * proxy once it is set.
     */
    private static volatile ToolboxDaoProxy instance;

    private StoreSession store;

    @SuppressLint("NewApi")
    private ToolboxDaoProxy(Context context) {
        ToolboxDatabaseHelper helper;
        SQLiteDatabase db = null;
        try {
            //创建
            helper = new ToolboxDatabaseHelper(context);
            // 获取操作数据库的实例
            db = helper.getWritableDatabase();

            // Write-ahead logging is only tried from API 11 up; if it fails, the database keeps
            // its default journal mode and construction goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    db.enableWriteAheadLogging();
                } catch (Exception e) {
                    // Ignore
                }
            }

            store = new StoreSchema(db).newSession();
        } catch (SQLiteException ex) {
            // store stays null when the database cannot be opened, and getInstance tries again later
            ALog.e("TBL_ToolboxDaoProxy", 2, "cannot open database: " + ex.getMessage());
        }
    }

    /**
     * Returns null when context is null and nothing is cached yet. When the database cannot be
     * opened, it returns a new uncached proxy whose getStore() is null.
     */
    public synchronized static ToolboxDaoProxy getInstance(Context context) {
        if (instance == null) {
            if (context != null) {
                context = context.getApplicationContext();
                ToolboxDaoProxy proxy = new ToolboxDaoProxy(context);
                if (proxy.store == null) {
                    return proxy;
                }
                instance = proxy;
            } else {
                ALog.e("TBL_ToolboxDaoProxy", 2, "getInstance(): context = NULL!");
            }
        }
        return instance;
    }

    /**
     * Null on a proxy returned after a failed open, so callers must check before use.
     */
    public StoreSession getStore() {
        return store;
    }

}
