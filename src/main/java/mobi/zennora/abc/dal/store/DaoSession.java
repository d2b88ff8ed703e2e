/*
 * Holds one DAO per entity for a single session. Each DAO is built from a cloned config, so its
 * identity scope belongs to this session alone.
 */
package mobi.zennora.abc.dal.store;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final SpeedTestEntityDao speedTestEntityDao;
    private final SafetyTestEntityDao safetyTestEntityDao;

    private final DaoConfig speedTestEntityDaoConfig;
    private final DaoConfig safetyTestEntityDaoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched. With IdentityScopeType.Session, the clone
        // caches loaded entities, so one key yields one object within the session. The get returns
        // null, and clone then throws NullPointerException, if DaoMaster did not register the
        // class.
        speedTestEntityDaoConfig = daoConfigMap.get(SpeedTestEntityDao.class).clone();
        speedTestEntityDaoConfig.initIdentityScope(type);

        safetyTestEntityDaoConfig = daoConfigMap.get(SafetyTestEntityDao.class).clone();
        safetyTestEntityDaoConfig.initIdentityScope(type);

        speedTestEntityDao = new SpeedTestEntityDao(speedTestEntityDaoConfig, this);
        safetyTestEntityDao = new SafetyTestEntityDao(safetyTestEntityDaoConfig, this);

        // registerDao maps each entity class to its DAO, so the generic methods inherited from
        // AbstractDaoSession can find it.
        registerDao(SpeedTestEntity.class,
                speedTestEntityDao);
        registerDao(SafetyTestEntity.class,
                safetyTestEntityDao);
    }

    public SpeedTestEntityDao getSpeedTestEntityDao() {
        return speedTestEntityDao;
    }

    public SafetyTestEntityDao getSafetyTestEntityDao() {
        return safetyTestEntityDao;
    }

}
