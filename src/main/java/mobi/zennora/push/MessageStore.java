/*
 * Keeps one process-wide wrapper around the message DAO taken from ToolboxDaoProxy's store
 * session, for storing and querying push messages. The list and unread-count queries only see rows
 * whose Source equals PushTopics' full topic path. Each insert, delete and update then notifies
 * the registered StoreListeners synchronously on the calling thread. Without a store session the
 * DAO stays null, and every method returns a neutral result instead of touching storage.
 */
package mobi.zennora.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.toolboxlibrary.dal.ToolboxDaoProxy;
import mobi.zennora.toolboxlibrary.dal.store.MessageEntityDao;
import mobi.zennora.toolboxlibrary.dal.store.StoreSession;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;

public class MessageStore {
    private static MessageStore instance;

    private List<StoreListener> listeners;
    private Context appContext;
    private MessageEntityDao dao;

    private MessageStore(Context context) {
        // Holds the application context rather than the caller's, since the singleton outlives any
        // activity that first requests it.
        appContext = context.getApplicationContext();
        StoreSession store = ToolboxDaoProxy.getInstance(context).getStore();
        if (store != null) {
            dao = store.getMessageEntityDao();
        }
        listeners = new ArrayList<StoreListener>();
    }

    public static MessageStore getInstance(Context context) {
        if (instance == null) {
            instance = new MessageStore(context);
        }
        return instance;
    }

    public long insert(UserInfoEntity message) {
        // Returns 0 without a DAO; listeners are notified even when nothing was stored.
        long ret = dao != null ? dao.insert(message) : 0;
        notifyListeners();
        return ret;
    }

    public void delete(UserInfoEntity message) {
        if (dao != null) {
            dao.delete(message);
        }
        notifyListeners();
    }

    /** Saves a changed message, e.g. one marked read. */
    public void update(UserInfoEntity message) {
        if (dao != null) {
            dao.update(message);
        }
        notifyListeners();
    }

    /**
     * Counts unread messages of the current topic, e.g. Source "/topics/global" while testMode is
     * false, by loading the matching rows and taking the list size.
     */
    public int countUnread() {
        if (dao != null) {
            List<UserInfoEntity> list = dao
                    .queryBuilder()
                    .where(MessageEntityDao.Properties.IsRead.eq(false),
                            MessageEntityDao.Properties.Source.eq(PushTopics.getFullTopicPath())).list();
            return list.size();
        }
        return 0;
    }

    /**
     * Newest first by CreateTime; returns null, not an empty list, when there is no DAO.
     */
    public List<UserInfoEntity> queryTopicMessages() {
        if (dao != null) {
            List<UserInfoEntity> list = dao.queryBuilder()
                    .where(MessageEntityDao.Properties.Source.eq(PushTopics.getFullTopicPath()))
                    .orderDesc(MessageEntityDao.Properties.CreateTime)
                    .list();
            return list;
        }
        return null;
    }

    public UserInfoEntity findById(long id) {
        if (dao != null) {
            return dao.load(id);
        }
        return null;
    }

    public boolean hasMessage(String messageId) {
        boolean hasMessage = false;
        // A null messageId or missing DAO gives false without querying.
        if (dao != null && messageId != null) {
            List<UserInfoEntity> list = dao
                    .queryBuilder()
                    .where(MessageEntityDao.Properties.MessageId.eq(messageId)).list();
            if (list.size() > 0) {
                hasMessage = true;
            }
        }
        return hasMessage;
    }

    private void notifyListeners() {
        for (StoreListener listener : listeners) {
            listener.onChanged();
        }
    }

    public void addListener(StoreListener listener) {
        // Adding a listener that is already registered has no effect, so each listener is notified
        // once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StoreListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

}
