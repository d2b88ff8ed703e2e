/*
 * Keeps a status notification in step with Wi-Fi, hotspot and speed-test events. Each public
 * on...Event method first checks the setting read by isWifiNotifyEnabled. If it is on, the method
 * refreshes part of the shared NotificationState from the Wi-Fi monitor, the hotspot admin or
 * stored speed tests, then calls updateNotification to redraw. Connect and disconnect events also
 * run helper checks behind a second setting. While the hotspot is on, a PortableHotspotPoller runs
 * on a background executor and posts client counts through handler, which writes them into the
 * same state and redraws.
 */
package mobi.zennora.abc.bll.helper.notification;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.concurrent.Future;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.event.ShowResidentNotificationEvent;
import mobi.zennora.abc.event.SpeedTestFinishEvent;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.abc.bll.helper.speedtest.SpeedTestHelper;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.model.CodeFlags;
import mobi.zennora.wifilibrary.model.StateFlags;
import mobi.zennora.wifilibrary.model.WifiDisconnectEvent;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;

public class NotifyManager {

    /**
     * The application context in use
     */
    public Context context;
    /**
     * Future of the poller's background run, kept so stopPortableHotConnection can cancel it.
     */
    private Future<?> pollFuture;
    /**
     * Built during construction, so poller messages are handled on the constructing thread's
     * looper rather than on the executor thread.
     */
    Handler handler = new NotifyHandler(this);
    /**
     * Shared with NotifyHandler, which writes the device count into it directly.
     */
    NotificationState notificationState;
    private WifiHotManager wifiSession;
    private SignalBooster signalBooster;
    private SpeedTestHelper scoreCalculator;
    private PortableHotspotPoller poller;

    /**
     * Sets up the helpers and shows the resident notification when it is enabled.
     */
    public NotifyManager(Context context) {

        // Only the application context is kept here, so this manager holds no reference to the
        // context it was handed.
        this.context = context.getApplicationContext();
        // Assumes the application object is MyApp; any other type throws ClassCastException.
        wifiSession = ((MyApp) context.getApplicationContext()).getWifiMonitor();

        signalBooster = new SignalBooster(context);
        scoreCalculator = new SpeedTestHelper(context);

        notificationState = new NotificationState();
        // Fills in access point and hotspot data before the first draw; updateNotification checks
        // the setting again, so nothing is shown while it is off.
        if (isWifiNotifyEnabled())
            refreshAll();
        updateNotification();
    }

    public void onWifiConnectEvent(AccessPointHolder accessPoint) {
        ALog.d("Notification.NotifyManager", 4, "onBusEvent WifiConnectEvent");
        if (isWifiNotifyEnabled()){
            updateAccessPointInfo();
            updateNotification();
        }
        // Gated by a separate setting, so the connect check runs even when the status notification
        // is off.
        if (isResidentNotifyEnabled())
            NotificationHelper.checkWifiConnected(context);
    }

    public void onWifiStateChangedEvent(StateFlags state) {
        ALog.d("Notification.NotifyManager", 4, "onBusEvent WifiStateChangedEvent");
        if (isWifiNotifyEnabled()) {
            int wifiState=wifiSession.getWifiState();
            // The value from getWifiState is stored as the signal level, the same way
            // updateAccessPointInfo does.
            notificationState.setSignalLevel(wifiState);
            if (wifiState==3)
                stopPortableHotConnection();
            updateNotification();
        }
    }

    public void onWifiDisconnectEvent(WifiDisconnectEvent event) {
        ALog.d("Notification.NotifyManager", 4, "onBusEvent WifiDisconnectEvent");
        if (isWifiNotifyEnabled()) {
            // Reads the monitor's current access point, not the event, and calls it without a null
            // check, so the monitor is expected to return an AccessPoint here.
            AccessPoint activeAp = wifiSession.getConnectedAccessPoint();
            NetworkInfo.DetailedState detailedState = activeAp.getDetailedState();

            notificationState.setConnectionState(WifiUtils.toNetworkState(detailedState));
            notificationState.setSsid(activeAp.getSsid());
            updateNotification();
        }

        if (isResidentNotifyEnabled())
            NotificationHelper.checkFreeWifi(context);
    }

    public void onApWifiStateChangedEvent(CodeFlags apState) {
        ALog.d("Notification.NotifyManager", 4, "onBusEvent APWifiStateChangedEvent");
        if (isWifiNotifyEnabled()) {
            // Hotspot state and visibility are stored with a device count of 0, so the next redraw
            // shows no clients until the poller reports.
            updateWifiStatus();
            // When the flag is set, polling starts and the next redraw waits for the first count,
            // about three seconds later; otherwise polling stops and the notification is redrawn
            // at once.
            if (apState.isThirteen) {
                startPortableHotConnection();
            } else {
                stopPortableHotConnection();
                updateNotification();
            }
        }
    }

    /**
     * The device count resets to 0 on each call; visible means the admin returned a hotspot
     * configuration.
     */
    private void updateWifiStatus() {
        WifiApAdmin wifiAp = WifiApAdmin.getInstance(context);
        notificationState.setWifiState(wifiAp.getApState());
        notificationState.setVisible(wifiAp.getApConfiguration() != null);
        notificationState.setDeviceCount(0);
    }

    public void onSpeedTestFinishEvent(SpeedTestFinishEvent speedTestFinishEvent) {
        ALog.d("Notification.NotifyManager", 4, "onBusEvent SpeedTestFinishEvent");
        if (isWifiNotifyEnabled()) {
            // The stored speed-test value for the connected access point goes into the speed
            // field; score is left as it was.
            float score = calculateScore(wifiSession.getConnectedAccessPoint());
            notificationState.setSpeed(score);
            updateNotification();
        }
    }

    public void onShowResidentNotificationEvent(ShowResidentNotificationEvent event) {
        ALog.d("Notification.NotifyManager", 4, "onBusEvent ShowResidentNotificationEvent");
        if (isWifiNotifyEnabled()) {
            refreshAll();
            updateNotification();
        }
    }

    /**
     * The signal level is always written. Everything else is skipped when the access point has no
     * identity, leaving the earlier SSID, state, speed and score in place. Speed is read only
     * while connected.
     */
    private void updateAccessPointInfo() {
        notificationState.setSignalLevel(wifiSession.getWifiState());

        AccessPoint connectedAP = wifiSession.getConnectedAccessPoint();
        if (!connectedAP.hasIdentity())
            return;

        notificationState.setSsid(connectedAP.getSsid());

        NetworkInfo.DetailedState detailedState = connectedAP.getDetailedState();
        notificationState.setConnectionState(WifiUtils.toNetworkState(detailedState));

        if (connectedAP.isConnected()) {
            notificationState.setSpeed(calculateScore(connectedAP));
        }

        // signal percentage plus the booster's gain, capped at 100
        int signalPercent = WifiUtils.getSignalPercent(connectedAP.getRssi())+signalBooster.getCurrentStrength();
        // For example, 85 plus a booster gain of 20 is 105 and stored as 100, while 60 plus 6
        // stays 66; there is no lower bound.
        float score = signalPercent > 100 ? 100 : signalPercent;

        notificationState.setScore(score);
    }

    /**
     * Reads the connected access point first, then the hotspot state and configuration.
     */
    private void refreshAll() {
        // Both steps only write state; callers redraw afterwards.
        updateAccessPointInfo();
        updateWifiStatus();
    }

    /**
     * Returns 0 for a null access point or one without identity. Otherwise it returns the value
     * SpeedTestHelper stored for its BSSID, cast to float; loadSpeedTest's result is used without
     * a null check.
     */
    public float calculateScore(AccessPoint accessPoint) {
        float score = 0;
        if (accessPoint != null && accessPoint.hasIdentity()) {
            score = (float) scoreCalculator.loadSpeedTest(accessPoint.getBssid()).getValue();
        }
        return score;
    }

    /**
     * Package-visible because NotifyHandler calls it; does nothing while the setting is off.
     */
    final void updateNotification() {
        if (isWifiNotifyEnabled())
            NotificationHelper.showStatusNotification(context, notificationState);
    }

    /**
     * Gates every status refresh and redraw; reads isResidentNotificationEnabled.
     */
    private boolean isWifiNotifyEnabled() {
        return AppSettings.isResidentNotificationEnabled(context);
    }

    /**
     * Gates only the connect and disconnect checks; reads isNotificationEnabled.
     */
    private boolean isResidentNotifyEnabled() {
        return AppSettings.isNotificationEnabled(context);
    }

    /**
     * One poller is reused across starts; start clears its stop flag before submission. A second
     * call without a stop in between submits another run of the same poller and keeps only the
     * newer Future.
     */
    public void startPortableHotConnection() {
        ALog.d("Notification.NotifyManager", 4, "startGetPortableHotConnection");
        if (poller == null) {
            poller = new PortableHotspotPoller(this, context);
        }
        poller.start();
        pollFuture = org.dragonboy.TaskExecutor.submit(poller);
    }

    /**
     * The stop flag is set first, then cancel interrupts a sleeping poller. The loop may still
     * post one more count before it sees the flag and exits.
     */
    private void stopPortableHotConnection() {

        if (poller != null)
            poller.stop();

        if (pollFuture != null)
            pollFuture.cancel(true);
    }
}
