package mobi.zennora.toolboxlibrary.dal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import java.lang.reflect.Field;

import mobi.zennora.toolboxlibrary.dal.store.MessageEntityDao;
import mobi.zennora.toolboxlibrary.dal.store.StoreSession;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;
import mobi.zennora.toolboxlibrary.dal.store.WifiInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** toolbox.db: a push message row and a shared-wifi row go into their own columns and come back whole. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxStoreTest {
    private StoreSession store;

    @Before
    public void setUp() throws Exception {
        Field instance = ToolboxDaoProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        store = ToolboxDaoProxy.getInstance(app).getStore();
    }

    @Test
    public void messageRowRoundTrip() {
        // the message row's stand-in names: ssid = topic, bssid = messageId, region = title, city = content
        UserInfoEntity message = new UserInfoEntity(null, 42L, "topic/all", "m-1", null, "Title", "Body",
                "http://example.com/detail", null, null, null, 1000L, 2000L, false, false, 3, "{}", null, null);
        long id = store.getMessageEntityDao().insert(message);

        Cursor cursor = store.getDatabase().rawQuery(
                "SELECT SOURCE, MESSAGE_ID, TITLE, DECSRIPTION, TYPE FROM MESSAGE_ENTITY WHERE _id = " + id, null);
        cursor.moveToFirst();
        assertEquals("topic/all", cursor.getString(0));
        assertEquals("m-1", cursor.getString(1));
        assertEquals("Title", cursor.getString(2));
        assertEquals("Body", cursor.getString(3));
        assertEquals(3, cursor.getInt(4));
        cursor.close();

        // read the row itself, not the cached entity
        cursor = store.getDatabase().rawQuery("SELECT * FROM MESSAGE_ENTITY WHERE _id = " + id, null);
        cursor.moveToFirst();
        UserInfoEntity read = store.getMessageEntityDao().readEntity(cursor, 0);
        cursor.close();
        assertEquals(1, store.getMessageEntityDao().queryBuilder()
                .where(MessageEntityDao.Properties.MessageId.eq("m-1")).list().size());
        assertEquals("Title", read.getRegion());
        assertEquals(42L, read.getTimestamp());
        assertEquals(Integer.valueOf(3), read.getRank());
    }

    @Test
    public void wifiInfoRowIsKeyedByItsBssidSlot() {
        // stand-in names: ssid = BSSID key, timestamp = uid, bssid = wid, password = nick
        store.getWifiInfoEntityDao().insertOrReplace(new WifiInfoEntity("aa:bb:cc:dd:ee:ff", 7L, "w-1", "nick", 0, 1));
        Cursor cursor = store.getDatabase().rawQuery("SELECT * FROM WIFI_INFO_ENTITY WHERE BSSID = 'aa:bb:cc:dd:ee:ff'", null);
        cursor.moveToFirst();
        WifiInfoEntity read = store.getWifiInfoEntityDao().readEntity(cursor, 0);
        cursor.close();
        assertEquals("w-1", read.getBssid());
        assertEquals("nick", read.getPassword());
    }
}
