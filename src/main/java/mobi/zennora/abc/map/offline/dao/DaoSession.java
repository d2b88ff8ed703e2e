package mobi.zennora.abc.map.offline.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session of the offline map database: map points and package states.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig mapPointEntityDaoConfig;
    private final DaoConfig offlinePkgEntityDaoConfig;
    private final MapPointEntityDao mapPointEntityDao;
    private final OfflinePkgEntityDao offlinePkgEntityDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        mapPointEntityDaoConfig = daoConfigMap.get(MapPointEntityDao.class).clone();
        mapPointEntityDaoConfig.initIdentityScope(type);
        offlinePkgEntityDaoConfig = daoConfigMap.get(OfflinePkgEntityDao.class).clone();
        offlinePkgEntityDaoConfig.initIdentityScope(type);
        mapPointEntityDao = new MapPointEntityDao(mapPointEntityDaoConfig, this);
        offlinePkgEntityDao = new OfflinePkgEntityDao(offlinePkgEntityDaoConfig, this);
        registerDao(MapPointEntity.class, mapPointEntityDao);
        registerDao(OfflinePkgEntity.class, offlinePkgEntityDao);
    }

    public MapPointEntityDao getMapPointEntityDao() {
        return mapPointEntityDao;
    }

    public OfflinePkgEntityDao getOfflinePkgEntityDao() {
        return offlinePkgEntityDao;
    }
}
