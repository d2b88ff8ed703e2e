/*
 * Converts between APEntity objects and rows of the access point table by overriding the two row
 * mappings of APEntityDao. readEntity turns one cursor row into a new APEntity through the full
 * constructor, and bindValues fills a statement from the entity's getters. A null string in the
 * entity leaves its parameter unbound, so the column stores NULL and reads back as null.
 * capabilities and security pass through DeviceKeyHelper in both directions, and booleans are
 * stored as 1 or 0.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import mobi.zennora.wifilibrary.util.DeviceKeyHelper;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps APEntity to and from its 31 table columns. A read offset is always the bind index minus
 * one, so the two methods must change together.
 */
public class AccessPointDao extends APEntityDao {

    public AccessPointDao(DaoConfig config, StoreSession session) {
        super(config, session);
    }

    @Override
    public APEntity readEntity(Cursor cursor, int offset) {
        // Unlike the other string columns, offset 0 has no isNull guard, because bindValues always
        // binds it with bindString.
        String id = cursor.getString(offset + 0);
        String ssid = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // Numeric and boolean columns are read without null checks, so they depend on bindValues
        // always binding them.
        int level = cursor.getInt(offset + 2);
        int frequency = cursor.getInt(offset + 3);
        int channel = cursor.getInt(offset + 4);
        // DeviceKeyHelper.decrypt is called only when the column is not NULL, so a NULL column
        // stays null and never reaches the helper.
        String capabilities = cursor.isNull(offset + 5) ? null : DeviceKeyHelper.decrypt(cursor.getString(offset + 5));
        String security = cursor.isNull(offset + 6) ? null : DeviceKeyHelper.decrypt(cursor.getString(offset + 6));
        int networkId = cursor.getInt(offset + 7);
        int priority = cursor.getInt(offset + 8);
        int flags = cursor.getInt(offset + 9);
        // Booleans are stored as integers, and any nonzero value reads as true. This matches the
        // 1/0 written in bindValues(SQLiteStatement, APEntity).
        boolean hidden = cursor.getShort(offset + 10) != 0;
        int count = cursor.getInt(offset + 11);
        boolean connected = cursor.getShort(offset + 12) != 0;
        boolean enabled = cursor.getShort(offset + 13) != 0;
        int score = cursor.getInt(offset + 14);
        double latitude = cursor.getDouble(offset + 15);
        double longitude = cursor.getDouble(offset + 16);
        String label = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        String city = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        String region = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        String country = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        String address = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        int uid = cursor.getInt(offset + 22);
        boolean trusted = cursor.getShort(offset + 23) != 0;
        long createdTime = cursor.getLong(offset + 24);
        boolean active = cursor.getShort(offset + 25) != 0;
        long firstSeen = cursor.getLong(offset + 26);
        long lastSeen = cursor.getLong(offset + 27);
        int speed = cursor.getInt(offset + 28);
        boolean secure = cursor.getShort(offset + 29) != 0;
        int version = cursor.getInt(offset + 30);
        // Argument order must match APEntity's full constructor. Swapping two columns of the same
        // type would still compile and would load the values into the wrong fields.
        return new APEntity(id, ssid, level, frequency, channel, capabilities, security, networkId, priority, flags, hidden, count, connected, enabled, score, latitude, longitude, label, city, region, country, address, uid, trusted, createdTime, active, firstSeen, lastSeen, speed, secure, version);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, APEntity entity) {
        // clearBindings resets every parameter to NULL, so each skipped bindString below stores
        // NULL rather than a value left from the previous entity bound on a reused statement.
        stmt.clearBindings();
        // bindString rejects null, so an entity with no bssid fails here before any other column
        // is bound.
        stmt.bindString(1, entity.getBssid());
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(2, ssid);
        }
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getFrequency());
        stmt.bindLong(5, entity.getChannel());
        // If DeviceKeyHelper.decryptText returns null, parameter 6 stays unbound and stores NULL,
        // which the isNull check in readEntity turns back into null.
        String capabilities = DeviceKeyHelper.decryptText(entity.getCapabilities());
        if (capabilities != null) {
            stmt.bindString(6, capabilities);
        }
        String security = DeviceKeyHelper.decryptText(entity.getSecurity());
        if (security != null) {
            stmt.bindString(7, security);
        }
        stmt.bindLong(8, entity.getNetworkId());
        stmt.bindLong(9, entity.getPriority());
        stmt.bindLong(10, entity.getFlags());
        stmt.bindLong(11, entity.isHidden() ? 1 : 0);
        stmt.bindLong(12, entity.getCount());
        stmt.bindLong(13, entity.isConnected() ? 1 : 0);
        stmt.bindLong(14, entity.isEnabled() ? 1 : 0);
        stmt.bindLong(15, entity.getScore());
        // Doubles go in with bindDouble and come back with getDouble at offsets 15 and 16.
        stmt.bindDouble(16, entity.getLatitude());
        stmt.bindDouble(17, entity.getLongitude());
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(18, label);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(20, region);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(21, country);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(22, address);
        }
        stmt.bindLong(23, entity.getUid());
        stmt.bindLong(24, entity.isTrusted() ? 1 : 0);
        // Longs are bound unchanged, so createdTime, firstSeen and lastSeen keep their full 64-bit
        // range.
        stmt.bindLong(25, entity.getCreatedTime());
        stmt.bindLong(26, entity.isActive() ? 1 : 0);
        stmt.bindLong(27, entity.getFirstSeen());
        stmt.bindLong(28, entity.getLastSeen());
        stmt.bindLong(29, entity.getSpeed());
        stmt.bindLong(30, entity.isSecure() ? 1 : 0);
        // 31 is the last parameter; a new column needs a new index here and offset 31 in
        // readEntity.
        stmt.bindLong(31, entity.getVersion());
    }

}
