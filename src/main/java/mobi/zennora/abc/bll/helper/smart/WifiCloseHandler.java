package mobi.zennora.abc.bll.helper.smart;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.NetworkUtils2;

/**
 * Receives SmartIntentService's delayed close message (what 1). If the screen is still off and Wi-Fi
 * is on, it switches Wi-Fi off (and mobile data, when that setting is on), marks the close as automatic
 * so the next screen-on turns Wi-Fi back on, and has the service record the off time.
 */
class WifiCloseHandler extends Handler {
    private static final String TAG = "SmartIntentService";
    private final Context context;

    WifiCloseHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && powerManager.isScreenOn()) {
            ALog.i(TAG, 4, "screen is on again, wifi stays on");
            return;
        }
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            ALog.i(TAG, 4, "wifi already off");
            return;
        }
        SmartSettings.setWifiCloseAuto(appContext, true);
        boolean closeWifi = wifiManager.setWifiEnabled(false);
        ALog.i(TAG, 4, "closeWifi:" + closeWifi);
        if (SmartSettings.isSmartWifiMobileNetwork(appContext)) {
            NetworkUtils2.setMobileDataEnabled(appContext, false);
        }
        SmartIntentService.startActionWifiOff(appContext);
    }
}
