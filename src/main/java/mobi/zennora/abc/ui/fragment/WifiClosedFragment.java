/*
 * Pager page shown while WiFi is off, with an open button, a frame animation and a native banner
 * ad. When it becomes visible it re-reads the WiFi state and requests an ad; when it becomes
 * hidden it resets to idle. While resumed it listens on EventBus, and each StateFlags event
 * re-reads the WiFi state to enable or reset the button. A click goes through
 * OpenWifiClickListener into openWifi, then startAnimation.
 */
package mobi.zennora.abc.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.greenrobot.event.EventBus;

import hugo.weaving.DebugLog;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.StateFlags;

import org.dragonboy.alog.ALog;

/**
 * Wifi功能未打开的时候显示的fragment
 */
public class WifiClosedFragment extends BasePagerFragment {

    /**
     * Package-private so the listener classes beside it can drive the button, the animation and
     * the ad container directly.
     */
    Button openButton;
    ImageView animationView;
    LinearLayout adLayout;

    private Handler handler;
    /**
     * The application's WiFi monitor, set in onCreate; the WiFi state reads and the enable call go
     * through it.
     */
    private WifiHotManager wifiController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ALog.d("TB_WifiClosedFragment", 2, "onCreate");
        super.onCreate(savedInstanceState);

        handler = new Handler();

        // The cast requires the hosting activity's application to be MyApp; any other class throws
        // ClassCastException here.
        MyApp app = (MyApp) getActivity().getApplication();

        wifiController = app.getWifiMonitor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wifi_disabled, container, false);
    }

    @DebugLog
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        animationView = (ImageView) view.findViewById(R.id.ivAnimation);
        openButton = (Button) view.findViewById(R.id.ibOpen);
        animationView.setImageResource(R.drawable.wifi_open_none);
        adLayout = (LinearLayout) view.findViewById(R.id.adLayout);

        openButton.setOnClickListener(new OpenWifiClickListener(this));
        // Keeps the freshly set idle drawable still until the button is pressed.
        stopAnimation();

        ALog.d("TB_WifiClosedFragment", 2, "onViewCreated");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ALog.d("TB_WifiClosedFragment", 2, "onActivityCreated");
    }

    /**
     * Returns false without acting if WiFi is already on. A running hotspot is stopped before the
     * enable call, and that call's result decides whether the click listener starts the animation.
     */
    final boolean openWifi() {
        if (wifiController.isWifiEnabled()) {
            ALog.d("TB_WifiClosedFragment", 4, "wifi 已经开启了，不需要再开启");
            return false;
        }
        WifiApAdmin adAdmin = WifiApAdmin.getInstance(getActivity());
        if (adAdmin.isWifiApEnabled()) {
            adAdmin.stopAp();
        }
        return wifiController.setApEnabled(true);
    }

    /**
     * Returns the page to idle. Stopping comes before swapping the image, so the opening
     * animation, which is the current drawable at that moment, is halted.
     */
    public void resetView() {
        ALog.d("TB_WifiClosedFragment", 2, "reset");
        openButton.setEnabled(true);
        stopAnimation();
        animationView.setImageResource(R.drawable.wifi_open_none);
    }

    // 开始播放动画
    final void startAnimation() {
        Drawable drawable = animationView.getDrawable();
        // Only an AnimationDrawable can play; a plain image is left alone, so the caller must set
        // an animation resource first.
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animation = (AnimationDrawable) drawable;
            animation.start();
        }
    }

    // 停止播放动画
    private void stopAnimation() {
        Drawable drawable = animationView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animation = (AnimationDrawable) drawable;
            animation.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ALog.d("TB_WifiClosedFragment", 4, "onResume");
        // Paired with the unregister in onPause, so state events arrive only while the page is
        // resumed; onEventMainThread receives them on the UI thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ALog.d("TB_WifiClosedFragment", 4, "onPause");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dispatchVisibility(boolean isVisible, boolean isByParent) {
        ALog.d("TB_WifiClosedFragment", 4, "onVisibilityChangedToUser " + isVisible + "," + isByParent);
        // Visibility changes are neither acted on nor passed to the base class unless
        // isEffectivelyVisible holds.
        if (isEffectivelyVisible()) {
            super.dispatchVisibility(isVisible, isByParent);
            if (isVisible) {
                refreshState();
                loadAd();
                ALog.d("TB_WifiClosedFragment", 4, "wifi closed is visible to user");
            } else {
                ALog.d("TB_WifiClosedFragment", 4, "wifi closed is not visible to user");
                resetView();
            }
        }
    }

    private void loadAd() {
        ALog.d("TB_WifiClosedFragment", 4, "reload wifi close native banner ad ");
        ALog.d("TB_WifiClosedFragment", 4, "loading wifi close native banner ad");
        // A new slot and listener are built on each call, so every time the page becomes visible a
        // fresh ad is requested.
        SlotInfo slot = new SlotInfoBuilder(WifiClonePlacement.wifi_clone_wifi_closed).build();
        AdLoaderHelper.getInstance().loadAdWithListener(new NativeAdListener(this), slot);
    }

    @Override
    protected String getAnalyticsName() {
        return "WifiClosedFragment";
    }

    public void onEventMainThread(StateFlags state) {
        refreshState();
    }

    private void refreshState() {
        int state = wifiController.getWifiState();
        ALog.d("TB_WifiClosedFragment", 4, "WifiStateChangedEvent state" + state);
        // Enabling or enabled keeps the button disabled, disabling or disabled resets the page,
        // and unknown changes nothing.
        switch (state) {
            case WifiManager.WIFI_STATE_ENABLING:
                openButton.setEnabled(false);
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                resetView();
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                resetView();
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                openButton.setEnabled(false);
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                break;
        }
    }
}
