/*
 * Maps Supplicant objects to and from their six table columns by overriding readEntity and
 * bindValues of SupplicantEntityDao; StoreSession installs it as the session's supplicant DAO.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import mobi.zennora.wifilibrary.util.DeviceKeyHelper;
import de.greenrobot.dao.internal.DaoConfig;

public class SupplicantDao extends SupplicantEntityDao {

    public SupplicantDao(DaoConfig config, StoreSession session) {
        super(config, session);
    }

    @Override
    public Supplicant readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 5 pair with bind indexes 1 to 6; the strings at offsets 1 and 2 go through
        // DeviceKeyHelper.decrypt only when they are not NULL.
        return new Supplicant(cursor.getString(offset + 0), cursor.isNull(offset + 1) ? null : DeviceKeyHelper.decrypt(cursor.getString(offset + 1)), cursor.isNull(offset + 2) ? null : DeviceKeyHelper.decrypt(cursor.getString(offset + 2)), cursor.getInt(offset + 3), cursor.getLong(offset + 4), cursor.getLong(offset + 5));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Supplicant entity) {
        // After clearBindings, a null result from decryptText leaves bssid or password unbound, so
        // that column stores NULL.
        stmt.clearBindings();
        stmt.bindString(1, entity.getSsid());
        String value = DeviceKeyHelper.decryptText(entity.getBssid());
        if (value != null) {
            stmt.bindString(2, value);
        }
        value = DeviceKeyHelper.decryptText(entity.getPassword());
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getSecurity());
        stmt.bindLong(5, entity.getLastUploadTime());
        stmt.bindLong(6, entity.getLastModifyTime());
    }

}
