package mobi.rendalia.promotelibrary.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.rendalia.promotelibrary.dal.dao.PromoteDownloadEntity;

/** Started downloads are tracked per package in the greenDAO database, one row per package. */
@RunWith(RobolectricTestRunner.class)
public class PromoteDownloadManagerTest {

    @Test
    public void downloadIsFoundByIdAndReplacedPerPackage() {
        PromoteDownloadManager manager = new PromoteDownloadManager(RuntimeEnvironment.getApplication());

        manager.saveEntity("com.example.promoted", 7, 42L, "http://127.0.0.1/promoted-7.apk");
        PromoteDownloadEntity entity = manager.findByDownloadId(42L);
        assertEquals("com.example.promoted", entity.getPackageName());
        assertEquals(7, entity.getVersionCode());
        assertEquals("http://127.0.0.1/promoted-7.apk", entity.getUrl());

        manager.saveEntity("com.example.promoted", 8, 43L, "http://127.0.0.1/promoted-8.apk");
        assertNull(manager.findByDownloadId(42L));
        assertEquals(43L, manager.findByPackageName("com.example.promoted").getDownloadId());
        assertEquals(8, manager.findByPackageName("com.example.promoted").getVersionCode());
    }
}
