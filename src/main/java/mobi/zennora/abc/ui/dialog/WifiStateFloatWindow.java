package mobi.zennora.abc.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import de.greenrobot.event.EventBus;

import mobi.zennora.abc.a.BaseAccessPointHolder;
import mobi.zennora.abc.a.AccessPointHolder;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.bean.BaseAccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;

import org.dragonboy.alog.ALog;

/**
 * <h1><strong>连接状态浮窗</strong></h1><br>
 * The window shown over other apps at the top of the screen after a connection is checked. Its state
 * picks the text and the button: 0 reward the sharer, 1 share the network, 2 web login, 3 disconnect
 * (no internet), 4 check again (timeout). The button's action runs and the window slides away; it also
 * goes by itself after AUTO_HIDE_MS.
 */
public class WifiStateFloatWindow {
    static final String TAG = "TB_WifiStateFloatWindow";
    private static final long AUTO_HIDE_MS = 8000;
    /** Main screen needs this long to come up before it can take the reward or share request. */
    private static final long MAIN_SCREEN_DELAY_MS = 1000;

    final Context context;
    final StateWindowViews viewHolder;
    int currentState = -1;
    boolean shown;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public WifiStateFloatWindow(Context context) {
        this.context = context;
        this.viewHolder = new StateWindowViews(this, context);
        viewHolder.actionButton.setOnClickListener(new ActionClickListener(this));
        viewHolder.settingIcon.setOnClickListener(new SettingsClickListener(this));
    }

    /** Shows (or updates) the window for a state and the network's name. */
    public void showState(int state, String ssid) {
        currentState = state;
        int title;
        int subtitle;
        int button;
        int icon;
        switch (state) {
            case 0:
                title = R.string.state_window_reward_title;
                subtitle = R.string.state_window_reward_subtitle;
                button = R.string.state_window_reward_button;
                icon = R.drawable.ic_coin_connected_wifi;
                break;
            case 1:
                title = R.string.state_window_share_title;
                subtitle = R.string.state_window_share_subtitle;
                button = R.string.share;
                icon = R.drawable.ic_share_wifi;
                break;
            case 2:
                title = R.string.state_window_login_title;
                subtitle = R.string.state_window_login_subtitle;
                button = R.string.menulist_web_login;
                icon = R.drawable.ic_wifi_internet_login;
                break;
            case 3:
                title = R.string.state_window_fail_title;
                subtitle = R.string.state_window_fail_subtitle;
                button = R.string.wifi_disconnect;
                icon = R.drawable.ic_wifi_internet_fail;
                break;
            default:
                title = R.string.state_window_timeout_title;
                subtitle = R.string.state_window_timeout_subtitle;
                button = R.string.btn_retry;
                icon = R.drawable.ic_wifi_internet_timeout;
                break;
        }
        viewHolder.stateIcon.setImageResource(icon);
        viewHolder.titleView.setText(context.getString(title, ssid));
        viewHolder.subtitleView.setText(subtitle);
        viewHolder.actionButton.setText(button);
        viewHolder.actionButton.setEnabled(true);
        viewHolder.settingIcon.setEnabled(true);

        View root = viewHolder.rootView;
        root.setVisibility(View.VISIBLE);
        root.setAlpha(1f);
        if (!shown) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP;
            try {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(root, params);
                shown = true;
            } catch (Exception e) {
                // Without the overlay permission the window cannot be added.
                ALog.e(TAG, 1, "exception " + e.getMessage());
                return;
            }
        }
        handler.removeCallbacks(autoHide);
        handler.postDelayed(autoHide, AUTO_HIDE_MS);
    }

    /** Fades the window out; RemoveOverlayListener takes it off the screen at the end. */
    public void hide() {
        handler.removeCallbacks(autoHide);
        if (!shown) {
            return;
        }
        ObjectAnimator fade = ObjectAnimator.ofFloat(viewHolder.rootView, "alpha", 1f, 0f);
        fade.setDuration(300);
        fade.addListener(new RemoveOverlayListener(this));
        fade.start();
    }

    private WifiHotManager wifiManager() {
        return ((MyApp) context.getApplicationContext()).getWifiMonitor();
    }

    /** Brings the main screen up, then hands it the request once it can take it. */
    private void openMainScreen(final Object request) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(request);
            }
        }, MAIN_SCREEN_DELAY_MS);
    }

    /** The main screen's reward dialog for the sharer of the connected network. */
    final void openRewardPage() {
        AccessPoint accessPoint = wifiManager().getConnectedAccessPoint();
        BaseAccessPointHolder holder = new BaseAccessPointHolder();
        holder.baseAccessPoint = new BaseAccessPoint(accessPoint);
        openMainScreen(holder);
    }

    /** The main screen's dialog that shares the connected network's password. */
    final void openSharePage() {
        AccessPointHolder holder = new AccessPointHolder();
        holder.accessPoint = wifiManager().getConnectedAccessPoint();
        openMainScreen(holder);
    }

    /** A page over plain http, which the network's login page takes over. */
    final void openWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apple.com/library/test/success.html"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ALog.e(TAG, 1, "exception " + e.getMessage());
        }
    }

    /** Leaves the network that has no internet. */
    final void resetConnection() {
        AccessPoint accessPoint = wifiManager().getConnectedAccessPoint();
        wifiManager().removeNetwork(accessPoint.getNetworkId());
    }

    /** Connects again, which checks the network again. */
    final void autoReconnect() {
        WifiHotManager wifiManager = wifiManager();
        wifiManager.connect(wifiManager.getConnectedAccessPoint());
    }
}
