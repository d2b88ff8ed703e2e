package mobi.zennora.abc.map.offline.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MAP_POINT_ENTITY" of the offline map database, indexed by geohash.
 */
public class MapPointEntityDao extends AbstractDao<MapPointEntity, String> {

    public static final String TABLENAME = "MAP_POINT_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Geohash = new Property(1, String.class, "geohash", false, "GEOHASH");
        public final static Property Ssid = new Property(2, String.class, "ssid", false, "SSID");
        public final static Property Latitude = new Property(3, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Method = new Property(5, Integer.class, "method", false, "METHOD");
    }

    public MapPointEntityDao(DaoConfig config) {
        super(config);
    }

    public MapPointEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'MAP_POINT_ENTITY' (" +
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'GEOHASH' TEXT," + // 1: geohash
                "'SSID' TEXT," + // 2: ssid
                "'LATITUDE' REAL," + // 3: latitude
                "'LONGITUDE' REAL," + // 4: longitude
                "'METHOD' INTEGER);"); // 5: method
        db.execSQL("CREATE INDEX " + constraint + "IDX_MAP_POINT_ENTITY_GEOHASH ON MAP_POINT_ENTITY (GEOHASH);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MAP_POINT_ENTITY'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MapPointEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) stmt.bindString(1, id);
        String geohash = entity.getGeohash();
        if (geohash != null) stmt.bindString(2, geohash);
        String ssid = entity.getSsid();
        if (ssid != null) stmt.bindString(3, ssid);
        Double latitude = entity.getLatitude();
        if (latitude != null) stmt.bindDouble(4, latitude);
        Double longitude = entity.getLongitude();
        if (longitude != null) stmt.bindDouble(5, longitude);
        Integer method = entity.getMethod();
        if (method != null) stmt.bindLong(6, method);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MapPointEntity readEntity(Cursor cursor, int offset) {
        return new MapPointEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, MapPointEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGeohash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSsid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setMethod(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected String updateKeyAfterInsert(MapPointEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(MapPointEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
