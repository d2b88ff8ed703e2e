// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.dao;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The base of the app's greenDAO DAOs. It supplies the two greenDAO callbacks the generated DAOs
 * leave out: reading a row into an existing entity (done by reading a fresh entity and copying
 * its fields over), and the key after an insert (getKeyWithRowId, by default the entity's own
 * key). save stores a list, replacing rows with the same key.
 */
public abstract class BaseDao<T, K> extends AbstractDao<T, K> {

    public BaseDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** The key to attach an inserted entity under; rowId is SQLite's row id of the insert. */
    protected K getKeyWithRowId(T entity, long rowId) {
        return getKey(entity);
    }

    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return getKeyWithRowId(entity, rowId);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        T fresh = readEntity(cursor, offset);
        for (Class<?> type = entity.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(entity, field.get(fresh));
                } catch (IllegalAccessException e) {
                    throw new DaoException("cannot refresh " + field, e);
                }
            }
        }
    }

    public void save(List<T> entities) {
        insertOrReplaceInTx(entities);
    }
}
