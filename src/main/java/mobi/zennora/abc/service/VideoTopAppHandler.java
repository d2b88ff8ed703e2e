/*
 * Watches which app is in the foreground and, for listed video apps, posts a notification about
 * the Wi-Fi link. The constructor registers the listener with the background service through a
 * weak reference, so the strong reference in the listener field is what keeps it alive while this
 * handler lives. Each change runs a chain of checks. Only when every check passes and no
 * notification is pending is the flag set and a task posted, and that task clears the flag. The
 * last package name is remembered whatever the outcome.
 */
package mobi.zennora.abc.service;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.speedtest.SpeedTestHelper;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.NetworkUtils2;

public class VideoTopAppHandler {

    private static String tag = "TB_VideoTopAppHandler";
    Context context;
    /**
     * Shared with the posted task. It is set here before posting and cleared by the task after it
     * shows a notification, so a burst of changes queues only one task.
     */
    AtomicBoolean isNotifying = new AtomicBoolean(false);

    private WifiHotManager wifiManager;
    private StringListener listener = new TopAppListener(this);

    /**
     * Created without a looper argument, so it binds to the thread that constructs this object,
     * which must have a looper; posted tasks run on that thread.
     */
    private Handler handler = new Handler();

    private String topPackage;

    private SpeedTestHelper scoreChecker;

    public VideoTopAppHandler(Application application) {
        BackgroundService.registerStackListener(new WeakReference<>(listener));
        context = application.getApplicationContext();
        wifiManager = ((MyApp) application).getWifiMonitor();
        scoreChecker = new SpeedTestHelper(context);
    }

    final void onTopAppChanged(String packageName) {
        // Each empty branch skips notifying: a non-video app, the same video app reported again,
        // notifications switched off, no network, or an access point that already has a score.
        if (!isVideoApp(packageName)) {
            // 不是app 不处理
        } else if (packageName.equals(topPackage)) {
            // 同一个是视频app 但是前一个
        } else if (!AppSettings.isNotificationEnabled(context)) {

        } else if (!NetworkUtils2.isNetworkAvailable(context)) {

        } else if (!isCurrentApUnchecked()) {

        } else if (!isNotifying.get()) {
            ALog.i(tag, 4,"onAppTop");
            isNotifying.set(true);
            handler.post(new NotifyTask(this));
        }
        // Updated even when skipped. So video app A, then B, then A notifies again on the second
        // A, but A reported twice in a row does not.
        topPackage = packageName;
    }

    private boolean isVideoApp(String packageName) {
        // Linear scan of the configured list; a null package never matches, because equals is
        // called on the list entry.
        for (String allow : AppConfigManager.getAppConfig(context).getVideoApp().getList()) {
            if (allow.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Signal strength of the connected access point.
     */
    final int getSignalLevel() {
        AccessPoint curAp = wifiManager.getConnectedAccessPoint();
        return curAp.getRssi();
    }

    private boolean isCurrentApUnchecked() {
        AccessPoint curAp = wifiManager.getConnectedAccessPoint();
        if(curAp != null) {
            // A score of exactly 0 counts as untested; with no connected access point the method
            // returns false, so nothing is shown.
            double score = scoreChecker.loadSpeedTest(curAp.getBssid()).getValue();
            ALog.i(tag, 4,"isCurrentApUnCheck score:"+score);
            return score == 0;
        }
        return false;
    }
}
