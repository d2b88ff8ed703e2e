/*
 * Builds one data-access session over a SQLite database that owns four DAOs, for user info,
 * daily-first, message and Wi‑Fi info entities. The constructor clones each DAO's config from the
 * given map and sets up an identity scope of the requested type on the clone. It then creates each
 * DAO with that config and this session, and passes each DAO to registerDao. The getters simply
 * hand back those instances.
 */
package mobi.zennora.toolboxlibrary.dal.store;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class StoreSession extends AbstractDaoSession {

    private final UserInfoEntityDao userInfoEntityDao;
    private final DailyFirstEntityDao dailyFirstEntityDao;
    private final MessageEntityDao messageEntityDao;
    private final WifiInfoEntityDao wifiInfoEntityDao;

    private final DaoConfig userInfoIdentityScope;
    private final DaoConfig dailyFirstIdentityScope;
    private final DaoConfig messageIdentityScope;
    private final DaoConfig wifiInfoIdentityScope;

    public StoreSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the map's shared config untouched, so each
        // session gets its own scope. If the map has no entry for the DAO class, get returns null
        // and the clone call throws NullPointerException.
        userInfoIdentityScope = daoConfigMap.get(UserInfoEntityDao.class).clone();
        userInfoIdentityScope.initIdentityScope(identityScopeType);

        dailyFirstIdentityScope = daoConfigMap.get(DailyFirstEntityDao.class).clone();
        dailyFirstIdentityScope.initIdentityScope(identityScopeType);

        messageIdentityScope = daoConfigMap.get(MessageEntityDao.class).clone();
        messageIdentityScope.initIdentityScope(identityScopeType);

        wifiInfoIdentityScope = daoConfigMap.get(WifiInfoEntityDao.class).clone();
        wifiInfoIdentityScope.initIdentityScope(identityScopeType);

        // The DAOs are created only after all four configs are ready, and each one receives this
        // session. The getters below therefore return the same instance for the whole life of the
        // session.
        userInfoEntityDao = new UserInfoEntityDao(userInfoIdentityScope, this);
        dailyFirstEntityDao = new DailyFirstEntityDao(dailyFirstIdentityScope, this);
        messageEntityDao = new MessageEntityDao(messageIdentityScope, this);
        wifiInfoEntityDao = new WifiInfoEntityDao(wifiInfoIdentityScope, this);

        registerDao(MessageEntity.class, userInfoEntityDao);
        registerDao(DailyFirstEntity.class, dailyFirstEntityDao);
        registerDao(UserInfoEntity.class, messageEntityDao);
        registerDao(WifiInfoEntity.class, wifiInfoEntityDao);
    }

    public UserInfoEntityDao getUserInfoEntityDao() {
        return userInfoEntityDao;
    }

    public DailyFirstEntityDao getDailyFirstEntityDao() {
        return dailyFirstEntityDao;
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public WifiInfoEntityDao getWifiInfoEntityDao() {
        return wifiInfoEntityDao;
    }

}
