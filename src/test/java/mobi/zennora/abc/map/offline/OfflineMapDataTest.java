package mobi.zennora.abc.map.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.abc.map.offline.dao.DaoManager;
import mobi.zennora.abc.map.offline.dao.MapPointEntity;
import mobi.zennora.abc.support.ZipExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offline map: an unpacked data file goes into the point table and comes back nearest first. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapDataTest {

    @Before
    public void setUp() throws Exception {
        Field instance = DaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static String line(String wid, String ssid, double lat, double lng, int method) {
        return "wid\u0001" + wid + "\tssid\u0001" + ssid + "\tlati\u0001" + lat + "\tlongt\u0001" + lng
                + "\tmethod\u0001" + method + "\n";
    }

    /** A data file of the given lines in the app's cache, as an unpacked package holds it. */
    private static File dataFile(String name, String... lines) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileWriter writer = new FileWriter(file);
        for (String line : lines) {
            writer.write(line);
        }
        writer.close();
        return file;
    }

    private static List<MapPointEntity> query(MapDataHelper helper, LatLng center) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<List<MapPointEntity>> result = new AtomicReference<List<MapPointEntity>>();
        helper.queryPointsAsync(center, new PointsLoadedListener() {
            @Override
            public void onPointsLoaded(List<MapPointEntity> list) {
                result.set(list);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void importedPointsComeBackNearestFirst() throws Exception {
        File file = dataFile("wtw3.txt", line("w1", "Far", 31.2400, 121.4800, 0),
                line("w2", "Near", 31.2305, 121.4738, 0), line("w3", "Middle", 31.2330, 121.4760, 0));
        MapOfflineVersion version = new MapOfflineVersion();
        version.setName("wtw3");

        MapDataHelper helper = new MapDataHelper();
        assertTrue(helper.importFiles(version, new File[]{file}));

        List<MapPointEntity> points = query(helper, new LatLng(31.2304, 121.4737));
        assertEquals(3, points.size());
        assertEquals("Near", points.get(0).getSsid());
        assertEquals("Middle", points.get(1).getSsid());
        assertEquals("Far", points.get(2).getSsid());
    }

    @Test
    public void pointsAtTheSameLocationAllComeBack() throws Exception {
        File file = dataFile("wtw3-same.txt", line("w1", "Cafe", 31.2305, 121.4738, 0),
                line("w2", "Cafe 5G", 31.2305, 121.4738, 0));
        MapOfflineVersion version = new MapOfflineVersion();
        version.setName("wtw3");

        MapDataHelper helper = new MapDataHelper();
        assertTrue(helper.importFiles(version, new File[]{file}));

        assertEquals(2, query(helper, new LatLng(31.2304, 121.4737)).size());
    }

    @Test
    public void updateLineOfALaterPackageReplacesThePoint() throws Exception {
        File first = dataFile("wtw3-1.txt", line("w1", "Old name", 31.2305, 121.4738, 0));
        File second = dataFile("wtw3-2.txt", line("w1", "New name", 31.2305, 121.4738, 1));
        MapOfflineVersion version = new MapOfflineVersion();
        version.setName("wtw3");

        MapDataHelper helper = new MapDataHelper();
        helper.importFiles(version, new File[]{first});
        helper.importFiles(version, new File[]{second});

        List<MapPointEntity> points = query(helper, new LatLng(31.2304, 121.4737));
        assertEquals(1, points.size());
        assertEquals("New name", points.get(0).getSsid());
    }

    @Test
    public void aPackageWithAFolderEntryUnpacksAndImports() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(cache, "wtw3-folder.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("data/")); // a folder entry, as zip tools write before its files
        out.closeEntry();
        out.putNextEntry(new ZipEntry("data/wtw3.txt"));
        out.write(line("w9", "Folder Cafe", 31.2304, 121.4737, 0).getBytes("UTF-8"));
        out.closeEntry();
        out.close();
        File dir = new File(cache, "wtw3-folder");

        ZipExtractor.unzip(zip, dir.getPath());
        MapOfflineVersion version = new MapOfflineVersion();
        version.setName("wtw3");
        MapDataHelper helper = new MapDataHelper();
        assertTrue(helper.importFiles(version, new File(dir, "data").listFiles()));

        List<MapPointEntity> points = query(helper, new LatLng(31.2304, 121.4737));
        assertEquals("Folder Cafe", points.get(0).getSsid());
    }
}
