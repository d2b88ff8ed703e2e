package mobi.zennora.abc.bll.helper.smart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.os.PowerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smart Wi-Fi: closed while the screen stays off, reopened with the screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartWifiTest {
    private Application app;
    private WifiManager wifi;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void closeMessageTurnsWifiOffWhileScreenIsOff() {
        wifi.setWifiEnabled(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);

        new WifiCloseHandler(app).handleMessage(Message.obtain(null, 1));

        assertFalse(wifi.isWifiEnabled());
        assertTrue(SmartSettings.isWifiCloseAuto(app));
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService(); // the libraries started by MyApp come first
        } while (started != null && !SmartIntentService.ACTION_WIFI_OFF.equals(started.getAction()));
        assertTrue(started != null);
    }

    @Test
    public void closeMessageLeavesWifiOnWhenScreenIsOnAgain() {
        wifi.setWifiEnabled(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);

        new WifiCloseHandler(app).handleMessage(Message.obtain(null, 1));

        assertTrue(wifi.isWifiEnabled());
        assertFalse(SmartSettings.isWifiCloseAuto(app));
    }

    @Test
    public void screenOnReopensWifiClosedAutomatically() {
        wifi.setWifiEnabled(false);
        SmartSettings.setWifiCloseAuto(app, true);
        SmartSettings.setWifiOffTime(app, System.currentTimeMillis() - 2 * 60 * 1000L);

        SmartIntentService service = Robolectric.setupService(SmartIntentService.class);
        service.onHandleIntent(new Intent(SmartIntentService.ACTION_SCREEN_ON));

        assertTrue(wifi.isWifiEnabled());
        assertFalse(SmartSettings.isWifiCloseAuto(app));
        assertTrue(SmartSettings.getTodaySaveTimeTotal(app) >= 1);
    }

    @Test
    public void screenOnLeavesWifiAloneWhenUserClosedIt() {
        wifi.setWifiEnabled(false);
        SmartSettings.setWifiCloseAuto(app, false);

        SmartIntentService service = Robolectric.setupService(SmartIntentService.class);
        service.onHandleIntent(new Intent(SmartIntentService.ACTION_SCREEN_ON));

        assertFalse(wifi.isWifiEnabled());
    }
}
