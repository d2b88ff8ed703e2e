/*
 * Central state for the standby panel. It owns the LockView, the WindowManager used to attach and
 * detach it, and a handler that applies UI updates. It listens for battery, call, traffic and
 * time-tick events. Battery events set batteryInRange, which ShowRunnable checks. Calls and
 * dismiss hide the panel and cancel pending work. Traffic and news text arrive as handler messages
 * with what codes 2 and 5, and ShowRunnable posts code 4 to show the panel.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.Locale;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.util.Logger;
import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.views.LockView;

public class StandbyController implements
        BatteryListener, IncomingCallListener, TrafficTextListener, TimeTickListener {
	
    /** 手机当前电池电量是否在限定了启动范围之内*/
    boolean batteryInRange = true;

    Context context;
    LockView lockView;
    WindowManager windowManager;

    /**
     * Created on the constructing thread's Looper, so the controller must be built on a thread
     * that has one. All scheduled shows and UI messages run there.
     */
    Handler handler = new WeakControllerHandler(this);

    public StandbyController(Context context) {
        // The application context is kept for settings, prefs and the window service. The panel
        // itself is built with the context passed in.
        this.context = context.getApplicationContext();
        this.windowManager =
                (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        lockView = new LockView(context, new StandbyViewCallback(this, context));
    }

    void dismissAndUnlock(Context context) {
        Logger.debug("dissmissAndUnlock");
        if (isShowing()) {
            windowManager.removeView(lockView);
        }
    }

    /**
     * Full width and content height, pinned to the top centre. Because the window is not focusable
     * and not touch-modal, key input and touches outside it go to the windows behind.
     */
    final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        lp.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.format = PixelFormat.RGBA_8888;
        return lp;
    }

    @Override
    public void onTrafficText(String text) {
        Message message = new Message();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("traffic", text);
        message.setData(bundle);
        handler.sendMessage(message);
        Logger.info("消耗流量:" + text);
    }

    /**
     * 延迟1s后再展示
     */
    public void scheduleShow() {
        // Each call posts a new runnable, so repeated calls within the second produce repeated
        // show attempts. hideStandby cancels any that are still pending.
        handler.postDelayed(new ShowRunnable(this), 1000);
    }

    /**
     * For example, with a one-hour update time and a stamp 30 minutes old, 1800000 > 3600000 is
     * false and no fetch happens. A stamp of 0 is always due.
     */
    final boolean isNewsUpdateDue() {
        return System.currentTimeMillis() - DefenderSettings.getNewsTimeStamp(context)
                > DefenderSettings.getNewsUpdateTime(context);
    }

    public void dismiss() {
        hideStandby();
    }

    /** The panel's clock follows the minute ticks. */
    @Override
    public void onTimeTick() {
        lockView.updateDateTime();
    }

    /** Brings the shown panel's clock and Wi-Fi counts up to date. */
    public void refresh() {
        lockView.updateDateTime();
        lockView.updateWifiInfo();
    }

    /**
     * Unlock callbacks and stats run only when the panel reports ready. The view is removed
     * whenever it is attached. Unlike hideStandby, this leaves pending handler work in place.
     */
    public void onUserPresent() {
        Logger.debug("onUserPresent");
        if (lockView != null) {
            if (lockView.isReady()) {
                lockView.onUnlock();
                lockView.onDismiss();
                if(lockView.hasAdView()) {
                    StatsReporter.report("Standby_Unlock_ADShow",null,null);
                }else {
                    StatsReporter.report("Standby_Unlock_ADNotShow",null,null);
                }
            }
            if(lockView.getParent()!=null) {
                windowManager.removeView(lockView);
            }
        }
    }

    @Override
    public void onBatteryChanged(int scale, int level) {
    }


    @Override
    public void onPowerLimitChanged(boolean open) {
        // Stores the latest decision from BatteryReceiver, and ShowRunnable reads it on the next
        // attempt.
        batteryInRange = open;
    }

    public boolean isShowing() {
        // Attached to a window exactly when the view has a parent.
        return lockView.getParent() != null;
    }

    @Override
    public void onIncomingCall() {
        hideStandby();
    }

    /**是否开启了实时启动或限制电量启动*/
    final boolean isPowerLimitActive() {
        return DefenderSettings.isPowerLimitLessThanSwitchOn(context)
                || DefenderSettings.isPowerLimitSwitchOn(context);
    }
    /**
     * Clearing every callback and message drops pending ShowRunnables as well as queued traffic,
     * show and news updates. A what-4 message still queued after removal would otherwise call
     * show() on a detached view.
     */
    private void hideStandby() {
        Logger.info("展示关闭");
        if (isShowing()) {
            windowManager.removeView(lockView);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    final void fetchNews() {
        // The country code comes from the default locale, and an empty one falls back to "US".
        Locale locale = Locale.getDefault();
        String geo = locale.getCountry();
        if (geo == null || geo.isEmpty()) {
            geo = "US";
        }
        // The news host is a placeholder: the system property "app.server" (e.g.
        // http://127.0.0.1:8080) names the server that answers it. Without it no news is fetched.
        String server = System.getProperty("app.server");
        if (server == null) {
            Logger.debug("no news server set (app.server)");
            return;
        }
        String url = "http://sdk.news.example/sdk/news/getnews?geo=" + geo;
        url = url.replaceFirst("^http://[^/]+", server);
        Logger.debug("getNews %s", "url" + url);
        NewsFetchTask fetchTask = new NewsFetchTask(context, url, new NewsCallbackImpl(this));
        // The serial executor runs news fetches one at a time across the process.
        fetchTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }
}
