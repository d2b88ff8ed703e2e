package mobi.zennora.wifilibrary.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import java.lang.reflect.Field;

import mobi.zennora.wifilibrary.WifiSdk;
import mobi.zennora.wifilibrary.dal.store.APEntityDao;
import mobi.zennora.wifilibrary.dal.store.APEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wifi database keeps passwords obfuscated at rest and purges access points that hold nothing. */
@RunWith(RobolectricTestRunner.class)
public class WifiStoreTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Field instance = WifiDaoProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        WifiSdk.init(app);
    }

    @Test
    public void passwordIsObfuscatedOnDiskAndReadBackPlain() {
        APEntityDao dao = WifiDaoProxy.getInstance(app).getDao().getAccessPointDao();
        APEntity row = new APEntity("00:11:22:33:44:55");
        row.setSsid("Home");
        row.setCapabilities("secret-pass");
        dao.insertOrReplace(row);

        Cursor cursor = dao.getDatabase().rawQuery("SELECT * FROM APENTITY WHERE BSSID = ?",
                new String[]{"00:11:22:33:44:55"});
        cursor.moveToFirst();
        String stored = cursor.getString(cursor.getColumnIndex("PASSWORD"));
        // read the row itself, not the cached entity
        APEntity read = dao.readEntity(cursor, 0);
        cursor.close();
        assertNotNull(stored);
        assertNotEquals("secret-pass", stored);
        assertEquals("secret-pass", read.getCapabilities());
    }

    @Test
    public void purgeKeepsRowsWithAPassword() {
        APEntityDao dao = WifiDaoProxy.getInstance(app).getDao().getAccessPointDao();
        APEntity keep = new APEntity("00:11:22:33:44:01");
        keep.setSsid("Saved");
        keep.setCapabilities("secret-pass");
        APEntity uploaded = new APEntity("00:11:22:33:44:02");
        uploaded.setSsid("Seen");
        uploaded.setTrusted(true);
        dao.insertOrReplace(keep);
        dao.insertOrReplace(uploaded);

        assertEquals(1, WifiDaoProxy.getInstance(app).purgeExpiredEntries());
        assertNotNull(dao.load("00:11:22:33:44:01"));
        assertNull(dao.load("00:11:22:33:44:02"));
    }
}
