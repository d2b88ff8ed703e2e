/*
 * Builds one DAO per store table for a single session over a shared database. The constructor
 * clones each DAO configuration from the map StoreSchema registered and gives each clone its own
 * identity scope. It then creates the DAOs and registers each one under its entity class, and the
 * getters hand out those same instances. Because the configurations are cloned, caches from
 * different sessions stay separate.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class StoreSession extends AbstractDaoSession {
    private final DaoConfig apProperties;
    private final DaoConfig blackProperties;
    private final DaoConfig supplicantProperties;
    private final DaoConfig connectCountProperties;

    private final APEntityDao apDao;
    private final BlackEntityDao blackDao;
    private final SupplicantEntityDao supplicantDao;
    private final ConnectCountEntityDao connectCountDao;

    public StoreSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> identityScopeMap) {
        super(db);

        // get returns null for a class StoreSchema did not register, and clone would then throw,
        // so the map must hold all four DAO classes.
        apProperties = identityScopeMap.get(APEntityDao.class).clone();
        apProperties.initIdentityScope(type);

        blackProperties = identityScopeMap.get(BlackEntityDao.class).clone();
        blackProperties.initIdentityScope(type);

        supplicantProperties = identityScopeMap.get(SupplicantEntityDao.class).clone();
        supplicantProperties.initIdentityScope(type);

        connectCountProperties = identityScopeMap.get(ConnectCountEntityDao.class).clone();
        connectCountProperties.initIdentityScope(type);

        // apDao and supplicantDao are the AccessPointDao and SupplicantDao subclasses, so rows for
        // those tables go through their readEntity and bindValues overrides while the fields keep
        // the base DAO types.
        apDao = new AccessPointDao(apProperties, this);
        blackDao = new BlackEntityDao(blackProperties, this);
        supplicantDao = new SupplicantDao(supplicantProperties, this);
        connectCountDao = new ConnectCountEntityDao(connectCountProperties, this);

        registerDao(APEntity.class, apDao);
        registerDao(BlackEntry.class, blackDao);
        registerDao(Supplicant.class, supplicantDao);
        registerDao(ConnectCount.class, connectCountDao);
    }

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
