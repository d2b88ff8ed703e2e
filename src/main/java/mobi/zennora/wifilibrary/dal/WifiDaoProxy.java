package mobi.zennora.wifilibrary.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.wifilibrary.dal.store.APEntityDao;
import mobi.zennora.wifilibrary.dal.store.APEntity;
import mobi.zennora.wifilibrary.dal.store.StoreSchema;
import mobi.zennora.wifilibrary.dal.store.StoreSession;
import mobi.zennora.wifilibrary.dal.store.StoreUpgradeHelper;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;

/**
 * The Wi-Fi library's database (access points, blacklist, saved passwords, connect counts). getDao is null when the
 * database cannot be opened.
 */
public class WifiDaoProxy {

    private static final String DB_NAME = "wifi_store.db";
    /** Access points without a password are kept this long after their last upload. */
    private static final long EXPIRE_MS = 30L * 24 * 3600 * 1000;

    private static volatile WifiDaoProxy instance;

    private StoreSession session;

    private WifiDaoProxy(Context context) {
        try {
            SQLiteDatabase db = new StoreUpgradeHelper(context, DB_NAME, null).getWritableDatabase();
            session = new StoreSchema(db).createSession();
        } catch (SQLiteException e) {
            ALog.e("WL_WifiDaoProxy", 2, "cannot open " + DB_NAME + ": " + e.getMessage());
        }
    }

    public static synchronized WifiDaoProxy getInstance(Context context) {
        if (instance == null) {
            WifiDaoProxy proxy = new WifiDaoProxy(context.getApplicationContext());
            if (proxy.session == null) {
                return proxy;
            }
            instance = proxy;
        }
        return instance;
    }

    public StoreSession getDao() {
        return session;
    }

    /**
     * Deletes the access points that hold no usable password and were uploaded already or last uploaded more than
     * 30 days ago. Returns how many rows went.
     */
    public int purgeExpiredEntries() {
        if (session == null) {
            return 0;
        }
        APEntityDao dao = session.getAccessPointDao();
        long cutoff = System.currentTimeMillis() - EXPIRE_MS;
        List<APEntity> expired = new ArrayList<>();
        for (Object row : dao.loadAll()) {
            APEntity ap = (APEntity) row;
            // capabilities holds the password, trusted the uploaded flag and createdTime the last upload time
            boolean hasPassword = WifiUtils.isValidPassword(ap.getCapabilities());
            if (!hasPassword && (ap.isTrusted() || ap.getCreatedTime() < cutoff)) {
                expired.add(ap);
            }
        }
        if (!expired.isEmpty()) {
            dao.deleteInTx(expired);
        }
        ALog.d("WL_WifiDaoProxy", 4, "purged " + expired.size() + " access points");
        return expired.size();
    }
}
