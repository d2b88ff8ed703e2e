/*
 * Owns the on-screen floating ball and its expand-to-dialog flow, driving both through the system
 * WindowManager. startFloating builds the ball's layout params from the saved position and starts
 * a three-second tick on FloatingHandler. Each tick calls refreshFloatingState, which posts add or
 * remove messages based on remote config, user agreement, user switches and whether the home
 * screen is in front, then updates the speed readout. A tap leads to expandToDialog, which hides
 * the ball, animates a SpeedBallView into place and opens DeskFloatDialogMgr. The listener classes
 * in this package read and write this object's package-private fields directly.
 */
package mobi.zennora.abc.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.dialog.DeskFloatDialogMgr;
import mobi.zennora.abc.ui.view.Edge;
import mobi.zennora.abc.ui.view.FloatingBallView;
import mobi.zennora.abc.ui.view.SpeedBallView;
import mobi.zennora.abc.ui.view.ViewCallback;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.model.StateFlags;
import mobi.zennora.wifilibrary.model.NetworkChangeEvent;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ApkInstallUtils;
import org.dragonboy.util.PrefUtil;
import org.dragonboy.util.ScreenUtil;

/**
 * 悬浮窗和弹窗管理器
 *
 * @see mobi.zennora.abc.ui.dialog.DeskFloatDialogMgr
 */
public class FloatingWindowManager {

    /**
     * Total-received-bytes reading from the previous tick; 0 means no reading yet.
     */
    private long lastRxBytes = 0;

    /**
     * "Attached" everywhere in this class means getParent() != null on this view.
     */
    FloatingBallView floatingView = null;
    private Context context;

    /**
     * Null until startFloating runs; addFloatingView, expandToDialog and stopFloating dereference
     * it, so startFloating must come first.
     */
    WindowManager.LayoutParams ballLayoutParams;
    WindowManager windowManager = null;
    /**
     * Rebuilt on every expandToDialog, then rewritten each frame by XAnimationListener,
     * YAnimationListener and SnapToEdgeListener.
     */
    WindowManager.LayoutParams speedBallLayoutParams;

    // 展开动画中的小球
    SpeedBallView speedView = null;

    // 展开后的弹窗
    DeskFloatDialogMgr dialogManager = null;

    /**
     * Package-visible so FloatingViewListener logs under the same tag.
     */
    static String logTag = "TB_FloatingWindowService";

    /**
     * Resolved once at construction; empty when no home activity resolves.
     */
    private String homePackage;

    /**
     * The field initializers for handler and viewListener run before this body, so viewListener is
     * already set when it is handed to setInterface below. The Handler is created with the default
     * constructor, so this object must be constructed on a thread with a Looper.
     */
    public FloatingWindowManager(Context context) {
        this.context = context;
        homePackage = getHomePackageName();

        //初始化小球
        floatingView = new FloatingBallView(this.context);
        // Stays false until addFloatingView actually attaches the view; removeFloatingView sets it
        // back to false.
        floatingView.enabled = false;
        floatingView.setInterface(viewListener);
        floatingView.show(true);

        // The view is only built here; it is attached later through message 1.
        windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 计算小球上显示的网速
     */
    final int calculateRxSpeed() {
        // Gives kilobytes per second, assuming calls are three seconds apart, as the handler tick
        // schedules them.
        int realTimeSpeed = 0;
        long currentRxBytes = TrafficStats.getTotalRxBytes();
        // The first reading only sets the baseline and reports 0.
        if (lastRxBytes == 0) {
            lastRxBytes = currentRxBytes;
        } else {
            long diffRxBytes = currentRxBytes - lastRxBytes;
            lastRxBytes = currentRxBytes;
            // Example: 30720 bytes since the last tick gives 30720 / 1024 = 30 (long division),
            // floor(30.5) = 30, then 30 / 3 = 10.
            int rxS = (int) Math.floor((diffRxBytes / 1024) + 0.5) / 3;
            realTimeSpeed = rxS;
        }
        return realTimeSpeed;
    }

    /**
     * 定时刷新小球和弹窗内容
     */
    final void refreshFloatingState() {
        // Both the remote switch and the user agreement must hold. Otherwise this method neither
        // adds nor removes the ball and sends no analytics.
        boolean floatingWinEnable = AppConfigManager.getAppConfig(context).getTbSwitch().floatingWinEnable;
        boolean agreementEnabled = AppSettings.isUserAgreementAccepted(context);

        if (floatingWinEnable && agreementEnabled) {
            boolean homeStart = isHomeForeground();
            boolean floatingSwitch = isFloatingWinSwitchOn();
            boolean onlyDeskTop = isOnlyShowOnDesktop();

            // Example: desktop-only is on and another app is in front, so showBall is false and an
            // attached ball is removed.
            boolean showBall = homeStart || !onlyDeskTop ? true : false;
            if (showBall && floatingSwitch) {
                // 显示小球
                if (floatingView.getParent() == null) {
                    // Add and remove go through the handler as messages 1 and 2, so they run on
                    // its looper after the current message.
                    Message msg2 = new Message();
                    msg2.what = 1;
                    handler.sendMessage(msg2);
                }
            } else {
                // 移除小球
                if (floatingView.getParent() != null) {
                    Message msg2 = new Message();
                    msg2.what = 2;
                    handler.sendMessage(msg2);
                }
            }
            // 每天最多上报一次开关状态
            long lastCheckTime = PrefUtil.getLong(context, "floating_win_last_check_time", 0L);
            long now = System.currentTimeMillis();
            if (now - lastCheckTime > DateUtils.DAY_IN_MILLIS) {
                PrefUtil.putLong(context, "floating_win_last_check_time", now);
                ToolBoxAnalytics.sendUiEvent("StateFloatingWinSwitch", "" + floatingSwitch, null);
                ToolBoxAnalytics.sendUiEvent("StateOnlyShowOnDeskSwitch", "" + onlyDeskTop, null);
            }
        }
    }

    /**
     * 移除小球
     */
    final void removeFloatingView() {
        // The attach check makes repeated removes harmless; removeView on a detached view would
        // throw.
        if (floatingView.getParent() != null) {
            ALog.d(logTag, 4, "removeFloating");
            windowManager.removeView(floatingView);
            floatingView.enabled = false;
        }
    }

    /**
     * Minimum gap between ad preloads triggered by adding the ball.
     */
    private static final long MILLI_THIRTY_MINUTES = 30 * DateUtils.MINUTE_IN_MILLIS;
    /**
     * Static, so the throttle is shared by all instances for the life of the process. It is
     * measured on elapsedRealtime, so changes to the wall clock don't affect it.
     */
    private static long lastAdShownTime = -1;//保证第一次显示小球就显示广告


    private void showFloatingAdIfDue() {
        long current = SystemClock.elapsedRealtime();
        long duration = current - lastAdShownTime;
        // Example: a preload 10 minutes after boot blocks adds at minute 35 (25 minutes elapsed)
        // and allows one at minute 41.
        if (lastAdShownTime == -1 || duration >= MILLI_THIRTY_MINUTES) {
            AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_float_window).build());
            lastAdShownTime = current;
        }
    }

    final void addFloatingView() {
        // The ball is not re-added while the dialog is open or while the expand animation's speed
        // ball is on screen.
        if (dialogManager != null && dialogManager.isShowing()) {
            return;
        }

        if (speedView != null && speedView.getParent() != null) {
            return;
        }

        //初始化小图标
        if (floatingView.getParent() != null) {
            ALog.d(logTag, 4, "updateViewLayout");
            // When the view is already attached, only its position is refreshed.
            windowManager.updateViewLayout(floatingView, ballLayoutParams);
        } else {
            ALog.d(logTag, 4, "addFloating");

            try {
                // 小球是否靠边
                int floatingPostionType =
                        PrefUtil.getInt(context, "floating_window_postion_type", 0);
                // Snap rule: position type 0, or x within 5 dp of the screen width, pins x to the
                // right edge. Example: width 1080, threshold 15 px and x 1070 give a difference of
                // 10, so x becomes 1080.
                int sideThreshold = ScreenUtil.dpToPx(context, 5);
                int screenWidth = ScreenUtil.getScreenWidth(context);

                if (Math.abs(screenWidth - ballLayoutParams.x) < sideThreshold
                        || floatingPostionType == 0) {
                    ballLayoutParams.x = screenWidth;
                }

                // Recorded on the view so stopFloating can read the last position back.
                floatingView.setLastLayoutParamsX(ballLayoutParams.x);
                floatingView.setLastLayoutParamsY(ballLayoutParams.y);

                // Any exception from addView is caught and printed, and the ball then stays
                // disabled with no ad preload.
                windowManager.addView(floatingView, ballLayoutParams);

                showFloatingAdIfDue();
                floatingView.enabled = true;

                // Side layout is turned off only when the ball sits exactly at the right edge.
                if (ballLayoutParams.x == screenWidth) {
                    floatingView.setSideLayout(false);

                } else {
                    floatingView.setSideLayout(true);
                }

                Log.i("FloatingDebug", "addView!!!!!!!");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 扩展为弹窗
     */
    final void expandToDialog() {
        //移除小球
        removeFloatingView();

        //展开动画初始化大图标
        speedBallLayoutParams = new WindowManager.LayoutParams();
        speedBallLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        speedBallLayoutParams.format = PixelFormat.RGBA_8888;
        speedBallLayoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        speedBallLayoutParams.width =
                (int) (context.getResources()
                        .getDimension(R.dimen.float_ball__speed_height));
        speedBallLayoutParams.height =
                (int) (context.getResources()
                        .getDimension(R.dimen.float_ball__speed_height));
        speedBallLayoutParams.gravity = Gravity.LEFT;
        speedBallLayoutParams.x = ballLayoutParams.x;
        speedBallLayoutParams.y = ballLayoutParams.y;

        //大 图标的相对位置
        int floatingPostionType =
                PrefUtil.getInt(context, "floating_window_postion_type", 0);


        int screenWidth = ScreenUtil.getScreenWidth(context);
        int screenHeight = ScreenUtil.getScreenHeight(context);
        // Vertical lift proportional to the ball's height on screen: y / screenHeight *
        // float_ball_normal_width. Example: y 480, height 1920 and width 60 give 960 / 1920 * 60 /
        // 2 = 15.
        int tmpBardingHeight =
                (int) (ballLayoutParams.y * 2f / screenHeight * context
                        .getResources().getDimension(R.dimen.float_ball_normal_width) / 2f);
        // Type 0, and any nonzero type with the ball exactly at the right edge, both shift left by
        // the full speed-ball width and up by the lift. Type 1 only lifts. Types 2 and 3 center
        // the larger ball over the small one. Other types keep the ball's position.
        if (ballLayoutParams.x != ScreenUtil.getScreenWidth(context)
                || floatingPostionType == 0) {

            if (floatingPostionType == 0) {
                speedBallLayoutParams.x =
                        ballLayoutParams.x
                                - (int) context.getResources().getDimension(
                                R.dimen.float_ball__speed_height);
                speedBallLayoutParams.y -= tmpBardingHeight;

            } else if (floatingPostionType == 1) {
                speedBallLayoutParams.y =
                        speedBallLayoutParams.y - tmpBardingHeight;

            } else if (floatingPostionType == 2
                    || floatingPostionType == 3) {
                // Example: speed size 100 and normal width 60 shift x left by (100 - 60) / 2 = 20.
                speedBallLayoutParams.x =
                        speedBallLayoutParams.x
                                - (((int) context.getResources().getDimension(
                                R.dimen.float_ball__speed_height) - (int) context
                                .getResources().getDimension(
                                        R.dimen.float_ball_normal_width)) / 2);
            }

        } else {
            speedBallLayoutParams.x =
                    ballLayoutParams.x
                            - (int) context.getResources().getDimension(
                            R.dimen.float_ball__speed_height);
            speedBallLayoutParams.y -= tmpBardingHeight;
        }

        // Reused across expands until DialogCallback clears it when the dialog shows.
        if (speedView == null) {
            speedView = new SpeedBallView(context);
        }

        //添加展开动画
        if (speedView.getParent() != null) {
            windowManager.updateViewLayout(speedView, speedBallLayoutParams);
        } else {
            try {
                // A failed add is only printed; the animations below are still started.
                windowManager.addView(speedView, speedBallLayoutParams);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        //平移动画
        ValueAnimator xValueAnimator =
                ValueAnimator.ofFloat(
                        speedBallLayoutParams.x,
                        screenWidth
                                / 2
                                - ScreenUtil.dpToPx(
                                context, 43));
        xValueAnimator.setDuration(300);
        xValueAnimator.setInterpolator(new LinearInterpolator());
        xValueAnimator
                .addUpdateListener(new XAnimationListener(this));

        ValueAnimator yValueAnimator =
                ValueAnimator.ofFloat(
                        speedBallLayoutParams.y,
                        0 - ScreenUtil.dpToPx(context, 43));
        yValueAnimator.setDuration(300);
        yValueAnimator.setInterpolator(new LinearInterpolator());
        yValueAnimator
                .addUpdateListener(new YAnimationListener(this));
        // 小变大动画
        ObjectAnimator scaleXAnim =
                ObjectAnimator.ofFloat(speedView.getSmallBallView(),
                        "scaleX",
                        new float[]{1f, 2.264706f});
        ObjectAnimator scaleYAnim =
                ObjectAnimator.ofFloat(speedView.getSmallBallView(),
                        "scaleY",
                        new float[]{1f, 2.264706f});
        scaleXAnim.setDuration(300);
        scaleYAnim.setDuration(300);

        // Movement and growth run together. At their end, SnapToEdgeListener switches to
        // horizontal centering.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xValueAnimator, yValueAnimator,
                scaleXAnim, scaleYAnim);

        animatorSet.addListener(new SnapToEdgeListener(this));

        //小透明，大实心
        ObjectAnimator alphaSmall =
                ObjectAnimator.ofFloat(speedView.getSmallBallView(),
                        "alpha", new float[]{1f, 0f});
        ObjectAnimator alphaBig =
                ObjectAnimator.ofFloat(speedView.getBigBallView(),
                        "alpha", new float[]{0f, 1f});
        //全透明0.2秒
        alphaSmall.setDuration(200);
        alphaBig.setDuration(200);

        AnimatorSet alphaSet = new AnimatorSet();
        alphaSet.playTogether(alphaSmall, alphaBig);

        AnimatorSet animatorSet2 = new AnimatorSet();
        // Sequential order: move and scale first, then the crossfade. The dialog opens only when
        // this outer set ends.
        animatorSet2.playSequentially(animatorSet, alphaSet);

        animatorSet2
                .addListener(new ExpandAnimationListener(this));
        animatorSet2.start();
    }

    /**
     * 显示弹窗
     */
    final void showDialog() {
        // Created on first use and kept, so the callback is registered only once.
        if (dialogManager == null) {
            dialogManager = new DeskFloatDialogMgr(context);
            dialogManager.setCallback(new DialogCallback(this));
        }
        dialogManager.show();
    }

    /**
     * 准备回弹到边上
     */
    final void animateToEdge(final Edge side, final int start, final int end,
                             final int m, final int n) {

        // Alpha runs from 1 to 1, so the view does not change; the animation only makes
        // EdgeInterpolator run every frame for 200 ms.
        ObjectAnimator alphaAnim =
                ObjectAnimator.ofFloat(floatingView, "alpha",
                        new float[]{1f, 1f});
        alphaAnim.setDuration(200);
        // Arguments are passed as (n, m) into the interpolator's (m, n) slots, so its fixed
        // coordinate for left and right edges is this method's n.
        alphaAnim.setInterpolator(new EdgeInterpolator(this, side, start, end, n, m));
        alphaAnim.start();
    }

    /**
     * 悬浮窗开关是否打开（没有打开就不显示小球）
     */
    private boolean isFloatingWinSwitchOn() {
        // When this returns false the ball is never shown, whatever the other settings are.
        return AppSettings.isFloatingWindowEnabled(context);
    }

    /**
     * 是否只在桌面显示
     */
    private boolean isOnlyShowOnDesktop() {
        return AppSettings.isShowOnlyOnDesk(context);
    }

    /**
     * 是否在Home界面
     */
    private boolean isHomeForeground() {
        return ApkInstallUtils.isForeground(context, homePackage);
    }

    /**
     * 通过隐式intent获得手机桌面程序包名
     */
    private String getHomePackageName() {
        // Asks the package manager which activity answers the HOME intent and takes its package.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo =
                context.getPackageManager().resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            return resolveInfo.activityInfo.packageName;
        }
        // No resolution yields "", which is then passed to the foreground check.
        return "";
    }

    /**
     * 从历史记录中读取小球位置
     */
    private WindowManager.LayoutParams loadSavedPosition() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.x = PrefUtil.getInt(context, "floating_window_postion_x", 0);
        params.y = PrefUtil.getInt(context, "floating_window_postion_y", 0);

        // A stored (0, 0) counts as never saved, so a ball really saved at the top-left corner
        // comes back at the top right (x = screen width, y = 0).
        if (params.x == 0 && params.y == 0) {// 默认放在上方靠右
            params.x = ScreenUtil.getScreenWidth(context);
            params.y = 0;
        }

        return params;
    }

    /**
     * 保存小球位置
     */
    final void saveFloatingPosition(WindowManager.LayoutParams layoutParams) {
        // Called on every edge-slide frame and from stopFloating.
        PrefUtil.putInt(context, "floating_window_postion_x", layoutParams.x);
        PrefUtil.putInt(context, "floating_window_postion_y", layoutParams.y);
    }

    /* Event listeners */

    public void onEventMainThread(AccessPointHolder accessPointHolder) {
        // Each event refreshes the ball's safety indicator only while the ball is attached. It is
        // forwarded to the dialog manager whenever one exists, shown or not.
        if (floatingView.getParent() != null) {
            floatingView.refreshSafety(true);
        }
        if (dialogManager != null) {
            dialogManager.onEventMainThread(accessPointHolder);
        }
    }

    public void onEventMainThread(NetworkChangeEvent updateEvent) {
        if (floatingView.getParent() != null) {
            floatingView.refreshSafety(true);
        }
        if (dialogManager != null) {
            dialogManager.onEventMainThread(updateEvent);
        }
    }

    public void onEventMainThread(StateFlags stateFlags) {
        if (floatingView.getParent() != null) {
            floatingView.refreshSafety(true);
        }
        if (dialogManager != null) {
            dialogManager.onEventMainThread(stateFlags);
        }
    }

    /* Public interfaces */

    public void startFloating() {
        ballLayoutParams = new WindowManager.LayoutParams();
        // A system alert window that is not touch-modal and not focusable, so touches outside it
        // and key input go to whatever is underneath.
        ballLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        ballLayoutParams.format = PixelFormat.RGBA_8888;
        ballLayoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        ballLayoutParams.width =
                (int) (context.getResources()
                        .getDimension(R.dimen.float_ball_height));
        ballLayoutParams.height =
                (int) (context.getResources()
                        .getDimension(R.dimen.float_ball_height));
        // LEFT gravity makes x an offset from the left edge, which is why screen width means the
        // right edge.
        ballLayoutParams.gravity = Gravity.LEFT;

        WindowManager.LayoutParams layoutParams = loadSavedPosition();
        ballLayoutParams.x = layoutParams.x;
        ballLayoutParams.y = layoutParams.y;
        // Nothing is attached yet; the first tick, three seconds later, runs refreshFloatingState,
        // which posts the add.
        handler.sendEmptyMessageDelayed(3, 3000);
    }

    public void stopFloating() {
        // Cancels the tick and any pending add or remove. The view itself is not detached here.
        handler.removeCallbacksAndMessages(null);
        // Uses the last position the view recorded rather than the live params, then persists it.
        ballLayoutParams.x = floatingView.getLastLayoutParamsX();
        ballLayoutParams.y = floatingView.getLastLayoutParamsY();
        saveFloatingPosition(ballLayoutParams);
    }

    public void refreshState() {
        refreshFloatingState();
    }

    /**
     * Handles the periodic tick (3) and the add (1) and remove (2) messages.
     */
    Handler handler = new FloatingHandler(this);

    /**
     * 小球和弹窗各个状态的回调
     */
    private ViewCallback viewListener = new FloatingViewListener(this);
}
