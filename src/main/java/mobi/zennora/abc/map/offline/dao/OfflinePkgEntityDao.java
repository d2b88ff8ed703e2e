package mobi.zennora.abc.map.offline.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "OFFLINE_PKG_ENTITY" of the offline map database, keyed by package name.
 */
public class OfflinePkgEntityDao extends AbstractDao<OfflinePkgEntity, String> {

    public static final String TABLENAME = "OFFLINE_PKG_ENTITY";

    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property LocalVersion = new Property(2, String.class, "localVersion", false, "LOCAL_VERSION");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Md5 = new Property(4, String.class, "md5", false, "MD5");
        public final static Property NeedUpdate = new Property(5, Boolean.class, "needUpdate", false, "NEED_UPDATE");
        public final static Property FailCount = new Property(6, Integer.class, "failCount", false, "FAIL_COUNT");
    }

    public OfflinePkgEntityDao(DaoConfig config) {
        super(config);
    }

    public OfflinePkgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'OFFLINE_PKG_ENTITY' (" +
                "'KEY' TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "'VERSION' TEXT," + // 1: version
                "'LOCAL_VERSION' TEXT," + // 2: localVersion
                "'URL' TEXT," + // 3: url
                "'MD5' TEXT," + // 4: md5
                "'NEED_UPDATE' INTEGER," + // 5: needUpdate
                "'FAIL_COUNT' INTEGER);"); // 6: failCount
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OFFLINE_PKG_ENTITY'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OfflinePkgEntity entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) stmt.bindString(1, key);
        String version = entity.getVersion();
        if (version != null) stmt.bindString(2, version);
        String localVersion = entity.getLocalVersion();
        if (localVersion != null) stmt.bindString(3, localVersion);
        String url = entity.getUrl();
        if (url != null) stmt.bindString(4, url);
        String md5 = entity.getMd5();
        if (md5 != null) stmt.bindString(5, md5);
        Boolean needUpdate = entity.getNeedUpdate();
        if (needUpdate != null) stmt.bindLong(6, needUpdate ? 1L : 0L);
        stmt.bindLong(7, entity.getFailCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public OfflinePkgEntity readEntity(Cursor cursor, int offset) {
        return new OfflinePkgEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0,
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, OfflinePkgEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMd5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNeedUpdate(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setFailCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected String updateKeyAfterInsert(OfflinePkgEntity entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(OfflinePkgEntity entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
