/*
 * greenDAO session exposing the download-entity DAO. Each session clones the master's DaoConfig
 * and initialises its own identity scope on the copy, so cached entities are not shared between
 * sessions.
 */
package mobi.rendalia.promotelibrary.dal.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
    * Session holding the DAO of PromoteDownloadEntity.
*/
public class PromoteDaoSession extends AbstractDaoSession {

    private final PromoteDownloadEntityDao entityDao;

    private final DaoConfig identityScope;

    public PromoteDaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> identityScopeMap) {
        super(db);
        // Cloning keeps the identity scope set on this session out of the master's shared config
        // map.
        identityScope = identityScopeMap.get(PromoteDownloadEntityDao.class).clone();
        identityScope.initIdentityScope(type);
    entityDao = new PromoteDownloadEntityDao(identityScope, this);
    
    // Registering maps the entity class to its DAO for the session's generic insert, update,
    // delete and load calls.
    registerDao(PromoteDownloadEntity.class, entityDao);
    }

    public PromoteDownloadEntityDao getEntityDao() {
        return entityDao;
    }
}
