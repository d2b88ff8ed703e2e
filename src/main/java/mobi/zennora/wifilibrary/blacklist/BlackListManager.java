/*
 * Manages the stored blacklist of networks, keyed by ssid, through the BlackEntityDao of the
 * shared WifiDaoProxy session. Reads hit the DAO directly, while add and remove wrap the entry in
 * a task passed to ThreadUtils.executeBackground. When no session is available the DAO stays null
 * and every method does nothing, with getAll returning null and contains false.
 */
package mobi.zennora.wifilibrary.blacklist;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import mobi.zennora.wifilibrary.ThreadUtils;
import mobi.zennora.wifilibrary.dal.WifiDaoProxy;
import mobi.zennora.wifilibrary.dal.store.BlackEntityDao;
import mobi.zennora.wifilibrary.dal.store.BlackEntry;
import mobi.zennora.wifilibrary.dal.store.StoreSession;

public class BlackListManager {
    /**
     * Stays null when the store session is unavailable; every method checks it first.
     */
    BlackEntityDao dao = null;

    public BlackListManager(Context context) {
        StoreSession session = WifiDaoProxy.getInstance(context).getDao();
        if (session != null) {
            dao = session.getBlackEntryDao();
        }
    }

    public List<BlackEntry> getAll() {
        if (dao != null) {
            return dao.loadAll();
        }
        return null;
    }

    public void add(BlackEntry blackEntry) {
        if (dao != null) {
            AddBlackTask task = new AddBlackTask(this, blackEntry);
            ThreadUtils.executeBackground(task);
        }
    }

    public void remove(BlackEntry blackEntry) {
        if (dao != null) {
            RemoveBlackTask task = new RemoveBlackTask(this, blackEntry);
            ThreadUtils.executeBackground(task);
        }
    }

    public boolean contains(String ssid) {
        if (TextUtils.isEmpty(ssid) || dao == null) {
            return false;
        }
        // The ssid is the DAO key, and any loaded row counts as blacklisted.
        return dao.load(ssid) != null ? true : false;
    }

}
