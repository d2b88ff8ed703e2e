package com.fentalix.swift.common.library.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.fentalix.swift.common.library.CommonLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegionLockTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void setNetworkOperator(String operator) {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperator(operator);
    }

    private void runLocationCheck() {
        Intent intent = new Intent(app, CommonLibraryIntentService.class).setAction("action_get_location_status");
        CommonLibraryIntentService service = Robolectric.buildIntentService(CommonLibraryIntentService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    @Test
    public void appStartSchedulesTheRegionCheck() {
        // MyApp.onCreate calls CommonLibrary.initialize, which starts the service's alarm init.
        boolean found = false;
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            found |= "action_alarm_init".equals(started.getAction())
                    && CommonLibraryIntentService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(found);
    }

    @Test
    public void chinaMobileCountryCodeBlocks() {
        setNetworkOperator("46001");
        runLocationCheck();
        assertTrue(CommonLibrary.isLocationBlocked(app));
    }

    @Test
    public void testModeFileOverridesTheCountryCode() throws Exception {
        setNetworkOperator("46001");
        File marker = new File(Environment.getExternalStorageDirectory(), "abcxxxtestmodefilexxx");
        marker.getParentFile().mkdirs();
        assertTrue(marker.createNewFile());
        try {
            runLocationCheck();
            assertFalse(CommonLibrary.isLocationBlocked(app));
        } finally {
            marker.delete();
        }
    }

    @Test
    public void dailyEventIsSentOncePerDay() {
        final int[] count = {0};
        AnalyticsManager.getInstance(app).addListener(new AnalyticsListener() {
            @Override
            public void onEvent(String category, String action, Long value) {
                if ("Daily_Test".equals(category)) {
                    count[0]++;
                }
            }

            @Override
            public void onAlarmInit() {
            }
        });
        AnalyticsManager.getInstance(app).sendDailyEvent("Daily_Test", null, null);
        AnalyticsManager.getInstance(app).sendDailyEvent("Daily_Test", null, null);
        assertEquals(1, count[0]);
    }
}
