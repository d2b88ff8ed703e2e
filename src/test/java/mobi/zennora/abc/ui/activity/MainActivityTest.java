package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import mobi.zennora.abc.bll.helper.notification.NotificationHelper;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.app.MyApp;
import mobi.zennora.wifilibrary.WifiConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import server.AppServer;
import server.ServerSetting;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startWifiTestingOpensTheTestOfThatKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startWifiTesting(UIConstants.TestItemType.SPEED);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiTestingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SPEED", next.getStringExtra("type"));
    }

    @Test
    public void videoNotificationTapStartsTheSignalTest() throws Exception {
        MyApp app = MyApp.getInstance();
        String setting = System.setProperty("app.server", AppServer.start());
        try {
            // joined "Cafe"; the connection probe (on the server) finds it working
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("Cafe");
            shadowOf(info).setNetworkId(4);
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
            app.getWifiMonitor();
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                            true, NetworkInfo.State.CONNECTED)));
            for (int i = 0; i < 50 && app.getWifiMonitor().getConnectedAccessPoint().getApCheckResult()
                    != WifiConsts.APCheckResult.SUCCESS; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }

            NotificationHelper.showVideoEnhanceNotification(app);
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent tap = shadowOf(shadowOf(nm).getNotification(NotificationHelper.ID_VIDEO).contentIntent).getSavedIntent();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
            Intent next = shadowOf(main).getNextStartedActivity();
            while (next != null && !WifiTestingActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(main).getNextStartedActivity();
            }
            assertEquals("SIGNAL", next.getStringExtra("type"));
        } finally {
            ServerSetting.restore(setting);
        }
    }

    @Test
    public void backLeavesOnlyWhenPressedTwice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
