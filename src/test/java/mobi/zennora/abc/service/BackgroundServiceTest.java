package mobi.zennora.abc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import mobi.zennora.abc.bll.helper.notification.NotificationHelper;
import mobi.zennora.abc.event.ShowResidentNotificationEvent;
import mobi.zennora.abc.ui.activity.WifiTestingActivity;
import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.wifilibrary.WifiSdk;
import mobi.zennora.wifilibrary.config.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.AppServer;

/** The background hub: started by the app, re-armed by its alarm, showing the resident notification. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    @Test
    public void appStartRunsTheHubWithItsAlarmAndResidentNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !BackgroundService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("MyApp starts the background service", started);

        ServiceController<BackgroundService> controller = Robolectric.buildService(BackgroundService.class, started);
        controller.create().startCommand(0, 1);
        try {
            assertTrue(BackgroundService.isRunning(app));
            boolean armed = false;
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                armed |= "com.mobile.swiftwifi.REBOOT_SERVICE".equals(shadowOf(alarm.operation).getSavedIntent().getAction());
            }
            assertTrue("restart alarm", armed);

            EventBus.getDefault().post(new ShowResidentNotificationEvent());
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
        } finally {
            controller.destroy();
        }
        assertFalse(BackgroundService.isRunning(app));
    }

    /** The phone joins (CONNECTED) or leaves (DISCONNECTED, no network) the network. */
    private static void network(Application app, String ssid, int networkId, NetworkInfo.DetailedState state) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("00:11:22:33:44:07");
        shadowOf(info).setNetworkId(networkId);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        NetworkInfo.State simple = state == NetworkInfo.DetailedState.CONNECTED
                ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, simple)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String statusTitle(Application app) {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return String.valueOf(shadowOf(notifications).getNotification(NotificationHelper.ID_STATUS)
                .extras.getCharSequence("android.title"));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void joinedSecuredNetworkHasItsScannedSecurityAndShowsTheDesktopPopup() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        AppConfigManager.getAppConfig(app).getTbSwitch().desktopDialogEnable = true;
        ServiceController<BackgroundService> controller = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        ServerConfig config = new ServerConfig();
        config.getCdnConfig().testWlan = AppServer.start() + "/statics/test_sucess.html";
        WifiSdk.setConfig(config);
        try {
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                    ShadowScanResult.newInstance("Home", "00:11:22:33:44:07", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
            app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            await(() -> ((MyApp) app).getWifiMonitor().findAccessPoint("Home") != null);
            network(app, "Home", 7, NetworkInfo.DetailedState.CONNECTED); // joined outside the app: id 7 isn't its own
            assertEquals(2, ((MyApp) app).getWifiMonitor().getConnectedAccessPoint().getSecurity());

            final String shareTitle = app.getString(R.string.state_window_share_title, "Home");
            final ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
            await(() -> {
                for (View view : windows.getViews()) {
                    TextView title = (TextView) view.findViewById(R.id.title);
                    if (title != null && shareTitle.equals(String.valueOf(title.getText()))) {
                        return true;
                    }
                }
                return false;
            });
        } finally {
            controller.destroy();
            AppConfigManager.getAppConfig(app).getTbSwitch().desktopDialogEnable = false;
            WifiSdk.setConfig(new ServerConfig());
            AppServer.stop();
        }
    }

    @Test
    public void tapOnTheCheckResultOfAWorkingNetworkStartsTheFullTest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<BackgroundService> controller = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        ServerConfig config = new ServerConfig();
        config.getCdnConfig().testWlan = AppServer.start() + "/statics/test_sucess.html";
        WifiSdk.setConfig(config);
        try {
            network(app, "Home", 7, NetworkInfo.DetailedState.CONNECTED);
            final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            await(() -> notifications.getNotification(NotificationHelper.ID_WIFI_CONNECT) != null); // the check has passed
            Intent tap = shadowOf(notifications.getNotification(NotificationHelper.ID_WIFI_CONNECT).contentIntent).getSavedIntent();
            Activity main = Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName())
                    .asSubclass(Activity.class), tap).setup().get();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(WifiTestingActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("ALL", started.getStringExtra("type"));
        } finally {
            controller.destroy();
            WifiSdk.setConfig(new ServerConfig());
            AppServer.stop();
        }
    }

    @Test
    public void residentNotificationFollowsADisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<BackgroundService> controller = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        try {
            network(app, "Cafe", 4, NetworkInfo.DetailedState.CONNECTED);
            assertEquals("Cafe " + app.getString(R.string.wifi_connected), statusTitle(app));
            network(app, "", -1, NetworkInfo.DetailedState.DISCONNECTED);
            assertEquals(app.getString(R.string.notification_wifidisconnection), statusTitle(app));
        } finally {
            controller.destroy();
        }
    }
}
