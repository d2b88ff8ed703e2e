package mobi.zennora.toolboxlibrary.dal.store;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Each DAO is built with its identity scope and with this session, so the scopes must be
 * configured first.
 */
public class StoreSession extends b.a.a.c_2 {

    private final UserInfoEntityDao userInfoEntityDao;
    private final DailyFirstEntityDao dailyFirstEntityDao;
    private final MessageEntityDao messageEntityDao;
    private final WifiInfoEntityDao wifiInfoEntityDao;

    private final b.a.a.b.a_2 userInfoIdentityScope;
    private final b.a.a.b.a_2 dailyFirstIdentityScope;
    private final b.a.a.b.a_2 messageIdentityScope;
    private final b.a.a.b.a_2 wifiInfoIdentityScope;

    /**
     * daoConfigMap must hold an entry for all four DAO classes; a missing key gives null from
     * get() and a NullPointerException here.
     */
    public StoreSession(SQLiteDatabase db, b.a.a.a.d identityScopeType, Map<Class<? extends b.a.a.a_2<?, ?>>, b.a.a.b.a_2> daoConfigMap) {
        super(db);

        // Every scope gets the same identityScopeType before any DAO is created from it.
        userInfoIdentityScope = daoConfigMap.get(UserInfoEntityDao.class).a();
        userInfoIdentityScope.a(identityScopeType);

        dailyFirstIdentityScope = daoConfigMap.get(DailyFirstEntityDao.class).a();
        dailyFirstIdentityScope.a(identityScopeType);

        messageIdentityScope = daoConfigMap.get(MessageEntityDao.class).a();
        messageIdentityScope.a(identityScopeType);

        wifiInfoIdentityScope = daoConfigMap.get(WifiInfoEntityDao.class).a();
        wifiInfoIdentityScope.a(identityScopeType);

        userInfoEntityDao = new UserInfoEntityDao(userInfoIdentityScope, this);
        dailyFirstEntityDao = new DailyFirstEntityDao(dailyFirstIdentityScope, this);
        messageEntityDao = new MessageEntityDao(messageIdentityScope, this);
        wifiInfoEntityDao = new WifiInfoEntityDao(wifiInfoIdentityScope, this);

        a(MessageEntity.class, userInfoEntityDao);
        a(DailyFirstEntity.class, dailyFirstEntityDao);
        a(UserInfoEntity.class, messageEntityDao);
        a(WifiInfoEntity.class, wifiInfoEntityDao);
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
