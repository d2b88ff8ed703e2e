/*
 * Shows the connected Wi-Fi network's name, its signal, speed and safety scores, its overall score
 * and a coin or share reward badge. It also hosts the page's banner ad and the animated bird. The
 * fragment registers with EventBus while attached, and every access-point, score, test and
 * connection event leads into refreshData. refreshData reads the connected access point and
 * redraws all the score widgets. Becoming visible to the user triggers a refresh, the more-arrow
 * check, the circle animations and both ad requests. Small listener and runnable classes in this
 * package hold a reference back to the fragment and use its package-private views and helpers.
 */
package mobi.zennora.abc.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;

import hugo.weaving.DebugLog;

import java.io.IOException;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.abc.ad.ui.WiWiAdDialogActivity;
import mobi.zennora.abc.bll.biz.CoinBizHandler;
import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.bll.helper.safety.SafetyTestHelper;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.abc.bll.helper.speedtest.SpeedTestHelper;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.event.ApInfoChangedEvent;
import mobi.zennora.abc.event.ApScoreChangedEvent;
import mobi.zennora.abc.event.ApTestDoneEvent;
import mobi.zennora.abc.support.ScoreCalculator;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.adapter.MainPagerAdapter;
import mobi.zennora.abc.ui.animation.FadeScaleOutAnimator;
import mobi.zennora.abc.ui.animation.RotateAnimator;
import mobi.zennora.abc.ui.animation.ScaleInAnimator;
import mobi.zennora.abc.ui.guide.GuideManager;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.abc.ui.widget.progressbar.CircleFrameView;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.AppConfigBean;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;
import mobi.zennora.toolboxlibrary.dal.store.WifiInfoEntity;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.event.WifiConnectEvent;
import mobi.zennora.wifilibrary.model.WifiDisconnectEvent;
import mobi.zennora.wifilibrary.event.WifiStateChangedEvent;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;
import org.dragonboy.util.ScreenUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import de.greenrobot.event.EventBus;

public class WifiConnectedApFragment extends BasePagerFragment {
    private static final String TAG = "TB_WifiConnectedApFragment";
    /**
     * Shared by the bird GIF and its hello bubble, so tapping either one opens the ad dialog and
     * grants the reward.
     */
    final View.OnClickListener clickListener = new WiwiClickListener(this);

    ImageView guangyunImage;
    ImageView layoutCircle;
    GifImageView wiwiGifView;
    RelativeLayout adLayout;
    LinearLayout adContainer;
    FrameLayout wiwiSayHelloLayout;
    private ImageView coinImage;
    private ImageView checkResultImage;
    private ImageView circleGreen, scoreScan, scoreScanNone;
    private ImageView circleScan;
    private TextView scoreName, titleText, apScoreText, networkText;
    private ViewGroup stateAndName;
    private CircleFrameView safetyCircle, signalCircle, speedCircle;
    private RelativeLayout layoutNumber, layoutNumberNone;

    private Handler handler;
    private AnimatorSet animatorSet;

    /**
     * A scale-in on the scan circle, kept apart from animatorSet. Its listener is set in
     * initAnimations, and nothing in this class starts it.
     */
    ScaleInAnimator circleAnimator;

    private GuideManager guideManager;

    /**
     * Loaded from the wiwi.gif asset in bindViews. It stays null if loading fails, is recycled in
     * onDestroy, and is reloaded by WiwiSlotAdListener once recycled.
     */
    GifDrawable wiwiGif;

    /**
     * Source of the connected access point, taken from the application's Wi-Fi monitor in
     * onCreate.
     */
    WifiHotManager apManager;
    private SignalBooster wifiSignalHelper;
    private SpeedTestHelper speedHelper;
    private SafetyTestHelper safetyHelper;
    private String lastAdMoreCancelTimeKey = "last_ad_more_cancel_click_time";

    private TextView topArrowLabel;
    ImageView topArrow;
    private MainPagerAdapter adCallback;

    private TextView shareText;

    /**
     * Android uses the no-argument constructor when it recreates the fragment. In that case
     * adCallback stays null and the guide manager is given a null pager.
     */
    public WifiConnectedApFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public WifiConnectedApFragment(MainPagerAdapter pagerAdapter) {
        super();
        adCallback = pagerAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideManager = new GuideManager(getActivity(), this);
        guideManager.setPager(adCallback);

        speedHelper = new SpeedTestHelper(AppContext.get());
        safetyHelper = new SafetyTestHelper(AppContext.get());
        wifiSignalHelper = new SignalBooster(AppContext.get());
        // The Handler binds to the looper of the thread running onCreate, which is the main
        // thread.
        handler = new Handler();
        apManager = MyApp.getInstance().getWifiMonitor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_connected_ap, container, false);
        return view;
    }

    @DebugLog
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initAnimations, which targets circleScan, guangyunImage and
        // layoutCircle.
        bindViews(view);
        initAnimations();

        wiwiGifView.setOnClickListener(clickListener);
        wiwiSayHelloLayout.setOnClickListener(clickListener);

    }

    final void grantCoinReward() {
        // Resets the stored coin_reward_count to 0 before reporting the ad click. The outcome is
        // handled by CoinRewardCallback.
        PrefUtil.putInt(getContext(), "coin_reward_count", 0);

        new CoinBizHandler(getActivity())
                .reportAdClick(new CoinRewardCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration lasts from attach to detach, so the onEventMainThread handlers can fire
        // while no view exists. refreshData guards against this with its isVisible() check.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, because it reads that activity's intent.
        handleNotificationIntent();
    }

    private void initAnimations() {

        ScaleInAnimator scaleInAnimator = new ScaleInAnimator();
        scaleInAnimator.setTarget(circleScan);

        RotateAnimator rotateAnimator = new RotateAnimator();
        rotateAnimator.setTarget(guangyunImage);
        rotateAnimator.setListener(new GuangYunAnimatorListener(this));

        FadeScaleOutAnimator fadeScaleOutAnimator = new FadeScaleOutAnimator();
        fadeScaleOutAnimator.setTarget(layoutCircle);
        fadeScaleOutAnimator.setListener(new ViewVisibilityAnimatorListener(this));

        animatorSet = new AnimatorSet();
        // rotateAnimator starts when scaleInAnimator finishes, and fadeScaleOutAnimator starts
        // together with rotateAnimator.
        animatorSet.play(rotateAnimator.getAnimator()).after(scaleInAnimator.getAnimator())
                .with(fadeScaleOutAnimator.getAnimator());

        circleAnimator = new ScaleInAnimator();
        circleAnimator.setTarget(circleScan);
        circleAnimator.setListener(new RunAllTestsAnimatorListener(this));
    }

    private void bindViews(View container) {
        stateAndName = (ViewGroup) container.findViewById(R.id.llStateAndName);

        layoutNumber = (RelativeLayout) container.findViewById(R.id.layoutNumber);
        layoutNumberNone = (RelativeLayout) container.findViewById(R.id.layoutNumberNone);

        safetyCircle = (CircleFrameView) container.findViewById(R.id.cpbSafety);
        signalCircle = (CircleFrameView) container.findViewById(R.id.cpbSignal);
        speedCircle = (CircleFrameView) container.findViewById(R.id.cpbSpeed);

        circleScan = (ImageView) container.findViewById(R.id.ivCircleScan);
        guangyunImage = (ImageView) container.findViewById(R.id.ivGuangyun);
        circleGreen = (ImageView) container.findViewById(R.id.ivCircleGreen);
        scoreScan = (ImageView) container.findViewById(R.id.ivScoreScan);
        scoreName = (TextView) container.findViewById(R.id.tvScoreName);
        scoreScanNone = (ImageView) container.findViewById(R.id.ivScoreScanNone);
        topArrow = (ImageView) container.findViewById(R.id.imgViewTopArrow);
        topArrowLabel = (TextView) container.findViewById(R.id.textView1);
        // The more arrow and its label start hidden, and only updateMoreArrow can reveal them.
        topArrow.setVisibility(View.INVISIBLE);
        topArrowLabel.setVisibility(View.INVISIBLE);

        wiwiSayHelloLayout = (FrameLayout) container.findViewById(R.id.wiwi_say_hello_layout);
        // The bird and its bubble stay GONE until WiwiSlotAdListener reveals them.
        wiwiSayHelloLayout.setVisibility(View.GONE);

        wiwiGifView = (GifImageView) container.findViewById(R.id.imgViewWiWi);
        wiwiGifView.setVisibility(View.GONE);
        try {
            wiwiGif = new GifDrawable(getActivity().getAssets(), "wiwi.gif");
        } catch (IOException e1) {
            // A failed load only prints the stack trace and leaves wiwiGif null, which makes
            // WiwiSlotAdListener skip the bird.
            e1.printStackTrace();
        }

        safetyCircle.setOnClickListener(new SafetyCheckClickListener(this));
        signalCircle.setOnClickListener(new SignalBoostClickListener(this));
        speedCircle.setOnClickListener(new SpeedTestClickListener(this));

        layoutCircle = (ImageView) container.findViewById(R.id.layoutCircle);
        apScoreText = (TextView) container.findViewById(R.id.tvApScore);
        titleText = (TextView) container.findViewById(R.id.tvTitle);
        checkResultImage = (ImageView) container.findViewById(R.id.ivCheckResult);
        networkText = (TextView) container.findViewById(R.id.tvNetwork);

        circleScan.setOnClickListener(new AllCheckClickListener(this));
        coinImage = (ImageView) container.findViewById(R.id.imgConnectedCoin);
        coinImage.setVisibility(View.GONE);

        adLayout = (RelativeLayout) container.findViewById(R.id.ad_layout);
        adContainer = (LinearLayout) container.findViewById(R.id.ad_container);
        // Sets the ad container to 77% of the screen width, truncated to whole pixels. For
        // example, a 1080 px screen gives 831 px.
        adContainer.getLayoutParams().width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.77);

        shareText = (TextView) container.findViewById(R.id.tvShare);
        shareText.setOnClickListener(new ShareClickListener(this));

    }

    @Override
    protected String getAnalyticsName() {
        return "WifiConnectedApFragment";
    }

    private void updateMoreArrow() {
        AppConfigBean appConfig = null;
        // Without an attached activity the config is not read, so appConfig stays null and the
        // arrow is hidden.
        if (isAdded()) {
            appConfig = AppConfigManager.getAppConfig(getActivity());
        }

        //check ad switch is on
        if (appConfig != null && appConfig.getTbSwitch().adMorePageEnable) {
            topArrow.setVisibility(View.VISIBLE);
            topArrowLabel.setVisibility(View.VISIBLE);
            // Posted to the arrow's queue, so the animation starts after the current visibility
            // change has been handled.
            topArrow.post(new MoreArrowAnimRunnable(this));
        } else {
            topArrow.setVisibility(View.INVISIBLE);
            topArrowLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void dispatchVisibility(boolean isVisibleToUser, boolean animation) {
        // Visibility changes reach the base class and are acted on only while
        // isEffectivelyVisible() holds. Otherwise they are dropped entirely.
        if (isEffectivelyVisible()) {
            super.dispatchVisibility(isVisibleToUser, animation);

            ALog.d(TAG, 4, "onVisibilityChangedToUser  isVisibleToUser  ＝ " + isVisibleToUser);
            // Only the switch to visible does any work. animatorSet comes from initAnimations, so
            // this depends on onViewCreated having already run.
            if (isVisibleToUser) {
                refreshData();
                updateMoreArrow();
                animatorSet.start();
                loadHomeBannerAd();
                loadSlotAd();
            }
        }
    }

    /**
     * Each data-changing event arrives on the main thread and just triggers a full refresh.
     */
    public void onEventMainThread(ApInfoChangedEvent event) {
        refreshData();
    }

    public void onEventMainThread(ApScoreChangedEvent event) {
        refreshData();
    }

    public void onEventMainThread(ApTestDoneEvent event) {
        refreshData();
    }

    public void onEventMainThread(WifiStateChangedEvent event) {
        ALog.d(TAG, 4, "WifiStateChangedEvent");
        refreshData();
    }

    public void onEventMainThread(WifiConnectEvent event) {
        ALog.d(TAG, 4, "WifiConnectEvent");
        refreshData();
    }

    public void onEventMainThread(WifiDisconnectEvent event) {
        ALog.d(TAG, 4, "WifiDisconnectEvent");
        // A disconnect only resets the booster's strength, without redrawing. The next refresh
        // reads the helper again.
        wifiSignalHelper.resetStrength();
    }


    private void loadHomeBannerAd() {
        ALog.d(TAG, 4, "loading home banner ad");
        // Requests the bottom-of-page banner, and MainAdListener inserts the view once it is
        // ready.
        SlotInfo slotInfo = new SlotInfoBuilder(WifiClonePlacement.wifi_clone_main_bottom).build();

        AdLoaderHelper.getInstance().loadAdWithListener(new MainAdListener(this), slotInfo);
    }

    public void refreshData() {
        ALog.d(TAG, 4, "initData");

        // Returns early while the fragment isn't visible. This covers events that arrive before
        // the view exists or while the page is hidden.
        if (!isVisible()) {
            return;
        }

        AccessPoint accessPoint = apManager.getConnectedAccessPoint();
        ALog.d(TAG, 4, "current ap is " + accessPoint);
        // With no connected access point, nothing on screen is touched, so the last values shown
        // remain.
        if (accessPoint != null) {
            setTitle(accessPoint.getSsid());

            int signal = wifiSignalHelper.getCurrentStrength();
            int signalPercent = WifiUtils.getSignalPercent(accessPoint.getRssi());
            // The shown signal adds the booster's current strength to the RSSI percentage. For
            // example, strength 20 plus 90% gives 110, which showSignal caps at 100.
            int signalScore = signal + signalPercent;
            showSignal(signalScore);

            // Speed and safety come from stored results keyed by BSSID, truncated to int.
            int speedScore = (int) speedHelper.loadSpeedTest(accessPoint.getBssid()).getValue();
            ALog.d(TAG, 4, "speedScore:" + speedScore);
            showSpeed(speedScore);

            int safetyScore = (int) safetyHelper.getTestResult(accessPoint.getBssid()).getRatio();
            showSafety(safetyScore);
            showNetworkResult(safetyScore);
            setDangerousClickable(safetyScore);

            // The overall score uses the raw signal percentage, not the boosted value shown in the
            // circle, together with the raw speed value.
            int totalScore = ScoreCalculator.calculateScore(signalPercent, safetyScore, speedScore);
            setApScore(totalScore);

            // The numbers block is swapped for its empty placeholder only when neither the speed
            // nor the safety result is above zero.
            if (speedScore <= 0 && safetyScore <= 0) {
                layoutNumber.setVisibility(View.GONE);
                layoutNumberNone.setVisibility(View.VISIBLE);
            } else {
                layoutNumber.setVisibility(View.VISIBLE);
                layoutNumberNone.setVisibility(View.GONE);
            }

            // The coin logic runs only while attached, because it needs the activity, the
            // resources and the guide manager.
            if (isAdded()) {
                if (accessPoint.isDownloadPassword()) {
                    // it's WiFi password you download
                    WifiInfoEntity wifiInfo = new CoinAndShareHelper(getActivity()).findWifiInfo(accessPoint.getBssid());
                    // For a downloaded password, the badge is hidden only when the stored entry's
                    // timestamp equals the login UID. Otherwise the connected-coin badge shows,
                    // UserRewardClick is logged on every such refresh, and guide 7 is queued on
                    // the badge.
                    if (wifiInfo != null && wifiInfo.getTimestamp() == AppCache.getLoginUid()) {
                        // you have claimed this!
                        coinImage.setVisibility(View.GONE);
                    } else {
                        // you haven't claim the coins
                        if (wifiInfo == null || wifiInfo.getTimestamp() != AppCache.getLoginUid()) {
                            coinImage.setVisibility(View.VISIBLE);
                            ToolBoxAnalytics.sendUiEvent("UserRewardClick", "connected", null);
                            coinImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_coin_connected_wifi));
                            coinImage.setOnClickListener(new CoinRewardClickListener(this, accessPoint));
                        }

                        guideManager.setRewardView(coinImage);
                        guideManager.queueGuide(7);
                        guideManager.showNextGuide();
                    }
                } else if (accessPoint.isOpen()) {
                    // it's open wifi
                    coinImage.setVisibility(View.GONE);
                } else {
                    // it's new wifi you can get coins
                    WifiInfoEntity wifiInfo = new CoinAndShareHelper(getActivity()).findWifiInfo(accessPoint.getBssid());
                    // For a secured network whose password wasn't downloaded, a stored entry with
                    // a positive timestamp hides the badge. Otherwise the share-coin badge
                    // appears, along with guide 10 and a share listener.
                    if (wifiInfo != null && wifiInfo.getTimestamp() > 0L) {
                        // it's wifi I claimed
                        coinImage.setVisibility(View.GONE);
                    } else {
                        // it's wifi I haven't shared
                        coinImage.setVisibility(View.VISIBLE);

                        coinImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_coin_shared_wifi));

                        guideManager.setRewardView(coinImage);
                        guideManager.queueGuide(10);
                        guideManager.showNextGuide();
                        coinImage.setOnClickListener(new SharePointClickListener(this, accessPoint));
                    }

                }
            }
        }

    }

    // Scores below 100 make the network name open the details popup.
    private void setDangerousClickable(int s) {
        // Clearing first means that when a later refresh brings the score to 100 or more, the
        // earlier listener is removed. A score of -1 is also below 100, so an untested network
        // stays clickable.
        stateAndName.setOnClickListener(null);
        if (s < 100) {
            stateAndName.setOnClickListener(new DangerousNameClickListener(this, s));
        }
    }

    // Change the image of the result of the network detection.
    private void showNetworkResult(int scores) {
        // The bands are: -1 is unknown, 100 and above is good, 60 to 99 is the query state, and
        // everything else is bad, including 0 and other negatives. For example, 75 picks the
        // timeout icon.
        if (scores == -1) {
            checkResultImage
            .setImageDrawable(MyApp.getAppContext().getResources().getDrawable(R.drawable.ic_network_fail));
            setNetworkText(MyApp.getAppContext().getResources().getText(R.string.totla_network_unkonw).toString());
        } else if (scores >= 100) {
            checkResultImage.setImageDrawable(MyApp.getAppContext().getResources()
                    .getDrawable(R.drawable.ic_network_success));
            setNetworkText(MyApp.getAppContext().getResources().getText(R.string.totla_network_good).toString());
        } else if (scores >= 60) {
            checkResultImage.setImageDrawable(MyApp.getAppContext().getResources()
                    .getDrawable(R.drawable.ic_network_timeout));
            setNetworkText(MyApp.getAppContext().getResources().getText(R.string.totla_network_query).toString());
        } else {
            checkResultImage
            .setImageDrawable(MyApp.getAppContext().getResources().getDrawable(R.drawable.ic_network_fail));
            setNetworkText(MyApp.getAppContext().getResources().getText(R.string.totla_network_bad).toString());
        }
    }

    private void showSafety(int scores) {
        // Zero or below shows N/A as text, while the progress ring still receives the raw value.
        if (scores <= 0) {
            safetyCircle.setValue("N/A");
        } else {
            safetyCircle.setValue(String.valueOf(scores));
        }
        safetyCircle.setProgress(scores);  //for circle animation
    }

    private void showSignal(int scores) {
        if (scores <= 0) {
            signalCircle.setValue("N/A");
        } else if (scores > 100) {
            // The local value is capped too, so the ring never gets more than 100. For example,
            // 130 shows "100" and sets progress to 100.
            scores = 100;
            signalCircle.setValue("100");
        } else {
            signalCircle.setValue(String.valueOf(scores));
        }
        signalCircle.setProgress(scores);
    }

    private void showSpeed(int score) {
        if (score <= 0) {
            speedCircle.setValue("N/A");
        } else {
            speedCircle.setValue(String.valueOf(score));
        }
        // The text shows the raw speed value, while the ring is driven by its converted score.
        int value = SpeedTestHelper.speedToScore(score);
        speedCircle.setProgress(value);
    }

    private void setTitle(String title) {
        titleText.setText(title);
    }

    private void setApScore(int apScore) {
        apScoreText.setText(String.valueOf(apScore));
    }

    private void setNetworkText(String Text) {
        networkText.setText(Text);
    }

    @Override
    public void onDestroy() {
        // Drops every pending post on this fragment's own handler before teardown.
        handler.removeCallbacksAndMessages(null);
        // The isRecycled check keeps recycle from running a second time.
        if (wiwiGif != null && !wiwiGif.isRecycled()) {
            wiwiGif.recycle();
        }
        super.onDestroy();
    }

    final boolean shouldShowWiwi() {
        // A missing timestamp reads as 0, so the first call ever returns true.
        long last = PrefUtil.getLong(MyApp.getAppContext(),
                "wiwi_interval_time_key", 0L);
        long now = System.currentTimeMillis();
        // at most once a day
        if (now - last >= 86400000L) {
            PrefUtil.putLong(MyApp.getAppContext(), "wiwi_interval_time_key", now);
            return true;
        }

        return false;
    }

    private void handleNotificationIntent() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            ALog.d(TAG, 4,
                    "checkIntentIfFromNotification " + intent.getAction());
            AccessPoint ap = apManager.getConnectedAccessPoint();
            // Notification actions are acted on only while connected to an access point whose
            // check result is SUCCESS.
            if (ap == null
                    || ap.getApCheckResult() != WifiConsts.APCheckResult.SUCCESS) {
                return;
            }

            // Each known action starts the matching test on the host, which must be a
            // MainActivity. Any other action is ignored.
            if ("mobi.zennora.abc.action.notification_wifi_connect"
                    .equals(intent.getAction())) {
                ((MainActivity) getActivity())
                        .startWifiTesting(UIConstants.TestItemType.ALL);
            } else if ("mobi.zennora.abc.action.notification_wifi_video_enhance"
                    .equals(intent.getAction())) {
                ((MainActivity) getActivity())
                        .startWifiTesting(UIConstants.TestItemType.SIGNAL);
            } else if ("mobi.zennora.abc.action.notification_wifi_video_speed"
                    .equals(intent.getAction())) {
                ((MainActivity) getActivity())
                        .startWifiTesting(UIConstants.TestItemType.SPEED);
            }
        }
    }

    private void loadSlotAd() {
        SlotInfo slotInfo = new SlotInfoBuilder(WifiClonePlacement.wifi_clone_main_wiwi).build();
        // The preload outcome for the bird slot goes to WiwiSlotAdListener, which decides whether
        // the bird appears.
        AdLoaderHelper.getInstance().loadAd(new WiwiSlotAdListener(this), slotInfo);
    }

    /**
     * Synchronized on the fragment. It starts the bird ad dialog activity from the host activity,
     * tagged mainwiwi.
     */
    final synchronized void openWiwiAdDialog() {
        Intent intent = new Intent(MyApp.getAppContext(),
                WiWiAdDialogActivity.class);
        intent.putExtra("EventTag", "mainwiwi");
        getActivity().startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any guide that is showing when the page pauses.
        if (guideManager != null) {
            guideManager.dismiss();
        }
    }

}
