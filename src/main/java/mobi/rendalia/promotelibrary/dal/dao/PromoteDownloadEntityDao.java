/*
 * Maps PromoteDownloadEntity to the PROMOTE_DOWNLOAD_ENTITY table with a text primary key on the
 * package name. createTable and dropTable issue the DDL; bindValues writes the four columns into
 * statements, and the readEntity overloads and readKey read them back by cursor offset. The
 * Properties ordinals 0 to 3 and column names must stay in step with the DDL order and the bind
 * and read indexes.
 */
package mobi.rendalia.promotelibrary.dal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

    /**
     * DAO for table PROMOTE_DOWNLOAD_ENTITY.
     */
public class PromoteDownloadEntityDao extends AbstractDao<PromoteDownloadEntity, String> {

    public static final String TABLENAME = "PROMOTE_DOWNLOAD_ENTITY";

    public PromoteDownloadEntityDao(DaoConfig config, PromoteDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, both the table and index statements get "IF NOT EXISTS", so
        // repeated calls succeed.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PROMOTE_DOWNLOAD_ENTITY' (" + //
                "'PACKAGE_NAME' TEXT PRIMARY KEY NOT NULL ," + // 0: packageName
                "'VERSION_CODE' INTEGER NOT NULL ," + // 1: versionCode
                "'DOWNLOAD_ID' INTEGER NOT NULL ," + // 2: downloadId
                "'URL' TEXT NOT NULL );"); // 3: url
        db.execSQL("CREATE INDEX " + constraint + "IDX_PROMOTE_DOWNLOAD_ENTITY_PACKAGE_NAME " + //
                "ON PROMOTE_DOWNLOAD_ENTITY (PACKAGE_NAME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PROMOTE_DOWNLOAD_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PromoteDownloadEntity entity) {
        // Clearing first means a null package name, which is skipped below, is bound as NULL
        // instead of a value left over from a previous row.
        stmt.clearBindings();
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }
        // Bind indexes are 1-based, so each is the column ordinal plus one: version code at 2,
        // download id at 3, URL at 4.
        stmt.bindLong(2, entity.getVersionCode());
        stmt.bindLong(3, entity.getDownloadId());
        stmt.bindString(4, entity.getUrl());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0, the package name, relative to offset for cursors that contain other
        // columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromoteDownloadEntity readEntity(Cursor cursor, int offset) {
        PromoteDownloadEntity entity = new PromoteDownloadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // packageName
            cursor.getInt(offset + 1), // versionCode
            cursor.getLong(offset + 2), // downloadId
            cursor.getString(offset + 3) // url
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromoteDownloadEntity entity, int offset) {
        entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersionCode(cursor.getInt(offset + 1));
        entity.setDownloadId(cursor.getLong(offset + 2));
        entity.setUrl(cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PromoteDownloadEntity entity, long rowId) {
        return entity.getPackageName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PromoteDownloadEntity entity) {
        if(entity != null) {
            return entity.getPackageName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
        * Properties of entity PromoteDownloadEntity.<br/>
        * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument marks the primary key; only packageName has it.
         */
        public final static Property packageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
        public final static Property versionCode = new Property(1, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property downloadId = new Property(2, long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property url = new Property(3, String.class, "url", false, "URL");
    }
}
