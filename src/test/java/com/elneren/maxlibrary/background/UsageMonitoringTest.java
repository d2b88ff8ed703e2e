package com.elneren.maxlibrary.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elneren.maxlibrary.UsageAccessUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageMonitoringTest {

    @Test
    public void startMonitoringEnablesTheMonitorAndStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(UsageAccessUtils.isMonitorEnabled(app));
        UsageAccessUtils.startMonitoring(app, "com.a,com.b", null, null);
        assertTrue(UsageAccessUtils.isMonitorEnabled(app));
        boolean started = false;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            started |= AppStartService.class.getName().equals(intent.getComponent().getClassName());
        }
        assertTrue(started);
    }

    @Test
    public void onlyListedPackagesAreMonitored() {
        assertTrue(AppStartService.isMonitored("com.a,com.b", "com.b"));
        assertFalse(AppStartService.isMonitored("com.a,com.b", "com.c"));
        assertTrue(AppStartService.isMonitored("", "com.c"));
    }
}
