package mobi.zennora.wifilibrary.dal.store;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Builds one DAO for each of the four entity types over a single database.
 */
public class StoreSession extends b.a.a.c_2 {
    private final b.a.a.b.a_2 apProperties;
    private final b.a.a.b.a_2 blackProperties;
    private final b.a.a.b.a_2 supplicantProperties;
    private final b.a.a.b.a_2 connectCountProperties;

    private final APEntityDao apDao;
    private final BlackEntityDao blackDao;
    private final SupplicantEntityDao supplicantDao;
    private final ConnectCountEntityDao connectCountDao;

    /**
     * Each of the four DAO classes must be a key in identityScopeMap. If one is missing, get
     * returns null and the following call throws a NullPointerException.
     */
    public StoreSession(SQLiteDatabase db, b.a.a.a.d type, Map<Class<? extends b.a.a.a_2<?, ?>>, b.a.a.b.a_2> identityScopeMap) {
        super(db);

        apProperties = identityScopeMap.get(APEntityDao.class).a();
        apProperties.a(type);

        blackProperties = identityScopeMap.get(BlackEntityDao.class).a();
        blackProperties.a(type);

        supplicantProperties = identityScopeMap.get(SupplicantEntityDao.class).a();
        supplicantProperties.a(type);

        connectCountProperties = identityScopeMap.get(ConnectCountEntityDao.class).a();
        connectCountProperties.a(type);

        // AccessPointDao and SupplicantDao are the subclasses whose readEntity and bind overrides
        // handle row mapping for those two tables.
        apDao = new AccessPointDao(apProperties, this);
        blackDao = new BlackEntityDao(blackProperties, this);
        supplicantDao = new SupplicantDao(supplicantProperties, this);
        connectCountDao = new ConnectCountEntityDao(connectCountProperties, this);

        // Runs after all four DAOs exist, pairing each entity class with its DAO instance.
        a(AccessPoint2.class, apDao);
        a(BlackEntry.class, blackDao);
        a(Supplicant.class, supplicantDao);
        a(ConnectCount.class, connectCountDao);
    }

    /**
     * Returns the AccessPointDao built in the constructor under its base type.
     */
    public APEntityDao getAccessPointDao() {
        return apDao;
    }

    public BlackEntityDao getBlackEntryDao() {
        return blackDao;
    }

    public SupplicantEntityDao getSupplicantDao() {
        return supplicantDao;
    }

    public ConnectCountEntityDao getConnectCountDao() {
        return connectCountDao;
    }

}
