package mobi.zennora.toolboxlibrary.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The location service gives the provider's last fix, and a started fix is reported to analytics. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        // both singletons would still hold an earlier test's application
        Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        Field instance = LocationService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void lastFixAndStartedFix() throws Exception {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(22.3, 114.2));
        assertEquals(22.3, LocationService.getInstance().getLocation().getLatitude(), 1e-9);

        LocationService.getInstance().startLocation();
        shadowOf(locationManager).simulateLocation(fix(1.5, 2.5));
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 5000;
        while (!reported("event GainLocationAndroid")) {
            if (System.currentTimeMillis() > end) {
                fail("fix not reported");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean reported(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MtaStand-in")) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
