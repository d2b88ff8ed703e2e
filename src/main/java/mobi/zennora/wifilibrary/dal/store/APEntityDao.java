/*
 * Maps APEntity objects to and from the thirty-one-column APENTITY SQLite table, keyed by the
 * BSSID text column. createTable and dropTable manage the schema. bindValues writes an entity into
 * a prepared statement in column order, and readEntity rebuilds an entity from a cursor row in
 * that same order. readKey, getKey and updateKeyAfterInsert all resolve to the BSSID string, so
 * the key never comes from SQLite's row id. The CREATE TABLE column order, the 1-based bind
 * positions, the cursor offsets and the Properties ordinals must stay aligned, so adding or moving
 * a column means changing all four together.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "APENTITY".
 */
public class APEntityDao extends org.dragonboy.dao.BaseDao<APEntity, String> {

    /**
     * The same table name literal is repeated inside the createTable and dropTable SQL, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "APENTITY";

    /**
     * Hands the config and the owning StoreSession straight to the base DAO; this class keeps no
     * state of its own.
     */
    public APEntityDao(DaoConfig config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQLite
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the indexes used everywhere else: column n is bind parameter n+1
        // and cursor column offset+n. For example, LATITUDE is column 15, bind parameter 16, and
        // cursor column 15 at offset 0. Booleans are INTEGER NOT NULL holding 0 or 1, and only the
        // TEXT columns other than BSSID may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'APENTITY' (" +
                "'BSSID' TEXT PRIMARY KEY NOT NULL ," + // 0: bssid
                "'SSID' TEXT," + // 1: ssid
                "'RSSI' INTEGER NOT NULL ," + // 2: rssi
                "'SECURITY' INTEGER NOT NULL ," + // 3: security
                "'PSK_TYPE' INTEGER NOT NULL ," + // 4: pskType
                "'PASSWORD' TEXT," + // 5: password
                "'MAC_ADDRESS' TEXT," + // 6: macAddress
                "'NETWORK_ID' INTEGER NOT NULL ," + // 7: networkId
                "'IP_ADDRESS' INTEGER NOT NULL ," + // 8: ipAddress
                "'LINK_SPEED' INTEGER NOT NULL ," + // 9: linkSpeed
                "'HIDDEN' INTEGER NOT NULL ," + // 10: hidden
                "'CONN_TYPE' INTEGER NOT NULL ," + // 11: connType
                "'IS_VALID' INTEGER NOT NULL ," + // 12: isValid
                "'MANUAL_ADD' INTEGER NOT NULL ," + // 13: manualAdd
                "'PLACE_TYPE' INTEGER NOT NULL ," + // 14: placeType
                "'LATITUDE' REAL NOT NULL ," + // 15: latitude
                "'LONGITUDE' REAL NOT NULL ," + // 16: longitude
                "'COUNTRY' TEXT," + // 17: country
                "'STATE' TEXT," + // 18: state
                "'CITY' TEXT," + // 19: city
                "'LOCATION' TEXT," + // 20: location
                "'LANGUAGE' TEXT," + // 21: language
                "'LOCAL_CONNECT_COUNT' INTEGER NOT NULL ," + // 22: localConnectCount
                "'HAS_UPLOAD' INTEGER NOT NULL ," + // 23: hasUpload
                "'LAST_UPLOAD_TIME' INTEGER NOT NULL ," + // 24: lastUploadTime
                "'PWD_OR_VALID_HAS_MODIFIED' INTEGER NOT NULL ," + // 25: pwdOrValidHasModified
                "'PWD_OR_VALID_MODIFIED_TIME' INTEGER NOT NULL ," + // 26: pwdOrValidModifiedTime
                "'LAST_DOWNLOAD_TIME' INTEGER NOT NULL ," + // 27: lastDownloadTime
                "'AP_TAG' INTEGER NOT NULL ," + // 28: apTag
                "'IS_NEW_PASSWORD_FOR_EVENT' INTEGER NOT NULL ," + // 29: isNewPasswordForEvent
                "'CATEGORY' INTEGER NOT NULL );"); // 30: category
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op rather than an error; the table's rows
        // are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APENTITY'";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity, one parameter per column in createTable order,
     * using 1-based indexes: column 0 BSSID is parameter 1 and column 30 CATEGORY is parameter 31.
     */
    protected void bindValues(SQLiteStatement stmt, APEntity entity) {
        // Clearing first resets every parameter to NULL. The nullable text columns below are bound
        // only when non-null, so without this a reused statement would keep the previous entity's
        // value for them.
        stmt.clearBindings();

        // BSSID is the primary key and is bound unconditionally; Android's bindString rejects a
        // null value, so an entity without a BSSID fails here.
        stmt.bindString(1, entity.getBssid());

        // Nullable text: leaving parameter 2 unbound stores SQL NULL in SSID, which readEntity
        // turns back into null through its isNull check.
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(2, ssid);
        }
        // Bind position, not getter name, decides the column: parameters 3, 4 and 5 fill RSSI,
        // SECURITY and PSK_TYPE, which readEntity reads back as its third to fifth constructor
        // arguments.
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getFrequency());
        stmt.bindLong(5, entity.getChannel());

        // Parameters 6 and 7 land in PASSWORD and MAC_ADDRESS, and each is left NULL when its
        // getter returns null.
        String capabilities = entity.getCapabilities();
        if (capabilities != null) {
            stmt.bindString(6, capabilities);
        }

        String security = entity.getSecurity();
        if (security != null) {
            stmt.bindString(7, security);
        }
        // Parameters 8 to 10 fill the NOT NULL columns NETWORK_ID, IP_ADDRESS and LINK_SPEED.
        stmt.bindLong(8, entity.getNetworkId());
        stmt.bindLong(9, entity.getPriority());
        stmt.bindLong(10, entity.getFlags());
        // Booleans are stored as 1 or 0; readEntity converts them back with getShort(...) != 0, so
        // any non-zero stored value reads as true.
        stmt.bindLong(11, entity.isHidden() ? 1L : 0L);
        stmt.bindLong(12, entity.getCount());
        stmt.bindLong(13, entity.isConnected() ? 1L : 0L);
        stmt.bindLong(14, entity.isEnabled() ? 1L : 0L);
        stmt.bindLong(15, entity.getScore());
        // Latitude and longitude go in as REAL through bindDouble at parameters 16 and 17, which
        // match columns 15 and 16.
        stmt.bindDouble(16, entity.getLatitude());
        stmt.bindDouble(17, entity.getLongitude());

        // Parameters 18 to 22 fill the nullable text columns COUNTRY, STATE, CITY, LOCATION and
        // LANGUAGE in that order. Each is bound only when its getter returns non-null.
        String country = entity.getLabel();
        if (country != null) {
            stmt.bindString(18, country);
        }

        String state = entity.getCity();
        if (state != null) {
            stmt.bindString(19, state);
        }

        String city = entity.getRegion();
        if (city != null) {
            stmt.bindString(20, city);
        }

        String location = entity.getCountry();
        if (location != null) {
            stmt.bindString(21, location);
        }

        String language = entity.getAddress();
        if (language != null) {
            stmt.bindString(22, language);
        }

        // Parameter 23 fills LOCAL_CONNECT_COUNT. From here through parameter 31 every column is
        // NOT NULL, so each value is bound unconditionally.
        stmt.bindLong(23, entity.getUid());
        stmt.bindLong(24, entity.isTrusted() ? 1L : 0L); // HAS_UPLOAD
        stmt.bindLong(25, entity.getCreatedTime()); // LAST_UPLOAD_TIME
        stmt.bindLong(26, entity.isActive() ? 1L : 0L); // PWD_OR_VALID_HAS_MODIFIED
        stmt.bindLong(27, entity.getFirstSeen()); // PWD_OR_VALID_MODIFIED_TIME
        stmt.bindLong(28, entity.getLastSeen()); // last download time
        stmt.bindLong(29, entity.getSpeed()); // apTag
        stmt.bindLong(30, entity.isSecure() ? 1L : 0L); // isNewPasswordForEvent
        stmt.bindLong(31, entity.getVersion()); // category
    }

    /**
     * The key is the BSSID string in the row's first column. The offset lets the row start past
     * column 0; with offset 4, for example, the key is read from cursor column 4.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * Builds an entity from one row, reading the field at index n from column offset+n. With
     * offset 0, latitude comes from column 15; with offset 3, it comes from column 18. Nullable
     * text columns are tested with isNull and passed as null, and the NOT NULL columns are read
     * directly.
     */
    public APEntity readEntity(Cursor cursor, int offset) {
        APEntity entity = new APEntity( //
                cursor.getString(offset + 0), // bssid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ssid
                cursor.getInt(offset + 2), // rssi
                cursor.getInt(offset + 3), // security
                cursor.getInt(offset + 4), // pskType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // macAddress
                cursor.getInt(offset + 7), // networkId
                cursor.getInt(offset + 8), // ipAddress
                cursor.getInt(offset + 9), // linkSpeed
                cursor.getShort(offset + 10) != 0, // hidden
                cursor.getInt(offset + 11), // connType
                cursor.getShort(offset + 12) != 0, // isValid
                cursor.getShort(offset + 13) != 0, // manualAdd
                cursor.getInt(offset + 14), // placeType
                cursor.getDouble(offset + 15), // latitude
                cursor.getDouble(offset + 16), // longitude
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // country
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // state
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // city
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // location
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // language
                cursor.getInt(offset + 22), // localConnectCount

                cursor.getShort(offset + 23) != 0, // hasUpload
                cursor.getLong(offset + 24), // lastUploadTime
                cursor.getShort(offset + 25) != 0, // pwdOrValidHasModified
                cursor.getLong(offset + 26), // pwdOrValidModifiedTime
                cursor.getLong(offset + 27), // lastDownloadTime
                cursor.getInt(offset + 28), // aptag
                cursor.getShort(offset + 29) != 0, // isnew
                cursor.getInt(offset + 30) // category
        );
        return entity;
    }


    /**
     * The primary key is the BSSID text rather than SQLite's row id, so rowId is ignored and the
     * entity's own BSSID is returned as its key.
     */
    protected String updateKeyAfterInsert(APEntity entity, long rowId) {
        return entity.getBssid();
    }

    /**
     * A null entity yields a null key instead of an exception; otherwise the result is the BSSID,
     * the same value bound at parameter 1.
     */
    public String getKey(APEntity entity) {
        if (entity != null) {
            return entity.getBssid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity APEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal equals the column index from createTable, and only bssid is flagged as
         * the primary key.
         */
        public final static Property bssid = new Property(0, String.class, "BSSID", true, "BSSID");
        public final static Property ssid = new Property(1, String.class, "SSID", false, "SSID");
        public final static Property rssi = new Property(2, int.class, "rssi", false, "RSSI");
        public final static Property security = new Property(3, int.class, "security", false, "SECURITY");
        public final static Property pskType = new Property(4, int.class, "pskType", false, "PSK_TYPE");
        public final static Property password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property macAddress = new Property(6, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property networkId = new Property(7, int.class, "networkId", false, "NETWORK_ID");
        public final static Property ipAddress = new Property(8, int.class, "ipAddress", false, "IP_ADDRESS");
        public final static Property linkSpeed = new Property(9, int.class, "linkSpeed", false, "LINK_SPEED");
        public final static Property hidden = new Property(10, boolean.class, "hidden", false, "HIDDEN");
        public final static Property connType = new Property(11, int.class, "connType", false, "CONN_TYPE");
        public final static Property isValid = new Property(12, boolean.class, "isValid", false, "IS_VALID");
        public final static Property manualAdd = new Property(13, boolean.class, "manualAdd", false, "MANUAL_ADD");
        public final static Property placeType = new Property(14, int.class, "placeType", false, "PLACE_TYPE");
        public final static Property latitude = new Property(15, double.class, "latitude", false, "LATITUDE");
        public final static Property longitude = new Property(16, double.class, "longitude", false, "LONGITUDE");
        public final static Property country = new Property(17, String.class, "country", false, "COUNTRY");
        public final static Property state = new Property(18, String.class, "state", false, "STATE");
        public final static Property city = new Property(19, String.class, "city", false, "CITY");
        public final static Property location = new Property(20, String.class, "location", false, "LOCATION");
        public final static Property language = new Property(21, String.class, "language", false, "LANGUAGE");
        public final static Property localConnectCount = new Property(22, int.class, "localConnectCount", false, "LOCAL_CONNECT_COUNT");
        public final static Property hasUpload = new Property(23, boolean.class, "hasUpload", false, "HAS_UPLOAD");
        /**
         * The three time properties are long and are read with getLong; the other numeric
         * properties are int, double or boolean.
         */
        public final static Property lastUploadTime = new Property(24, long.class, "lastUploadTime", false, "LAST_UPLOAD_TIME");
        public final static Property pwdOrValidHasModified = new Property(25, boolean.class, "pwdOrValidHasModified", false, "PWD_OR_VALID_HAS_MODIFIED");
        public final static Property pwdOrValidModifiedTime = new Property(26, long.class, "pwdOrValidModifiedTime", false, "PWD_OR_VALID_MODIFIED_TIME");
        public final static Property lastDownloadTime = new Property(27, long.class, "lastDownloadTime", false, "LAST_DOWNLOAD_TIME");
        public final static Property apTag = new Property(28, int.class, "apTag", false, "AP_TAG");
        public final static Property isNewPasswordForEvent = new Property(29, boolean.class, "isNewPasswordForEvent", false, "IS_NEW_PASSWORD_FOR_EVENT");
        public final static Property category = new Property(30, int.class, "category", false, "CATEGORY");
    }
}
