/*
 * Decides, each time it runs, whether the standby panel may be shown, and shows it when every
 * check passes. The checks run in this order: a higher-priority running service, the master
 * switch, the battery range, the power-limit switches, the device being locked, the minimum
 * interval and the daily cap. A last check blocks showing while the battery booster is on. A
 * failed check logs and, except for the priority check, reports a stats event, and nothing is
 * shown. On success it posts a show message to the controller's handler, attaches the panel
 * window, and records the time and the daily count. StandbyController.scheduleShow posts it with a
 * one-second delay.
 */
package mobi.rendalia.defender.lib.standby;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Message;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.ProcessUtils;
import mobi.rendalia.defender.lib.util.Logger;
import mobi.rendalia.defender.lib.util.PrefUtils;
import mobi.rendalia.defender.lib.stats.StatsReporter;

/**
 * 展示
 */
class ShowRunnable implements Runnable {
    final StandbyController controller;

    ShowRunnable(StandbyController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Logger.info("尝试展示");
        // A missing preference gives an empty string, which Gson parses to null. The null check
        // below turns that into an empty list, so an empty list matches no running service.
        String keyListString = PrefUtils.getString(controller.context,
                "mddl_priority_list", "");
        Gson gson = new Gson();
        List<String> recommendPackages =
                gson.fromJson(keyListString, new PriorityListTypeToken(this).getType());
        if(recommendPackages==null)
            recommendPackages = new ArrayList<String>();
        // This check returns without a stats event, unlike every later rejection.
        if (ProcessUtils.hasRunningServiceMatching(controller.context, recommendPackages)) {
            Logger.info("不展示待机，有更高优先级的应用弹");
        } else if (!DefenderSettings.isDefenderEnabled(controller.context)) {
            Logger.info("功能总开关关闭，或地域被屏蔽");
            StatsReporter.report("Standby_Unexecute_MainSwitch",null,null);
        } else if (!controller.batteryInRange) {
            Logger.info("不展示待机，不在要求电量范围");
            StatsReporter.report("Standby_Unexecute_Battery",null,null);
        } else if (!controller.isPowerLimitActive()) {
            Logger.info("不展示待机，用户没有授权");
            StatsReporter.report("Standby_Unexecute_Agree",null,null);
        } else {
            // The news fetch starts before the lock and interval checks, so it can run even when
            // this attempt ends up showing nothing.
            if (DefenderSettings.isNewsEnabled(controller.context)
                    && controller.isNewsUpdateDue()) {
                controller.fetchNews();
            }

            KeyguardManager km =
                    (KeyguardManager)controller.context.getSystemService(Context.KEYGUARD_SERVICE);
            // Only a locked device (keyguard input restriction active) gets the panel.
            if (!km.inKeyguardRestrictedInputMode()) {
                Logger.info("用户没有开启锁屏，不展示");
                StatsReporter.report("Standby_Unexecute_NotLockScreen",null,null);
            } else {
                // With no stored time the default 0 makes the gap huge, so the first attempt
                // passes. For example, with a 600000 ms setting and a last show 300000 ms ago,
                // 300000 < 600000 and the attempt is rejected.
                long lastShowTime = PrefUtils.getLong(controller.context, "last_showtime", 0);
                if ((System.currentTimeMillis() - lastShowTime)
                        < DefenderSettings.getDefenderShowTime(controller.context)) {
                    Logger.info("不展示待机，时间间隔小于设置");
                    StatsReporter.report("Standby_Unexecute_Intervial",null,null);
                } else{
                    int maxCount = DefenderSettings.getMaxTimesPerDay(controller.context);
                    // The count is per UTC day-of-year key in StandbyPrefs. With a cap of 0 every
                    // attempt is rejected.
                    if(StandbyPrefs.getShowedCountToday(controller.context) >= maxCount) {
                        Logger.info("不展示待机，超过当天最大次数");
                        StatsReporter.report("Standby_Unexecute_Max_Times",null,null);
                    } else if (DefenderSettings.isBatteryBoosterOn(controller.context)) {
                        StatsReporter.report("Standby_Unexecute_FastCharge", null, null);
                        Logger.info("不展示待机，快冲正在展示");
                    } else {
                        // The what-4 message makes WeakControllerHandler call lockView.show(). It
                        // is queued on the handler, so it runs after this method has attached the
                        // view below.
                        Message msg = new Message();
                        msg.what = 4;
                        controller.handler.sendMessage(msg);
                        StatsReporter.report("Standby_Execute",null,null);
                        // A non-null parent means the view is already attached, and adding it a
                        // second time would make WindowManager throw.
                        if (controller.lockView.getParent() == null) {
                            controller.windowManager.addView(controller.lockView,
                                    controller.createLayoutParams());
                        }

                        // The time and the count are recorded only on this success path, so
                        // rejected attempts never consume the interval or the daily cap.
                        PrefUtils.putLong(controller.context, "last_showtime", System.currentTimeMillis());
                        StandbyPrefs.incrementShowedToday(controller.context);
                        Logger.info("待机展示成功");
                        controller.lockView.reset();
                        controller.lockView.loadAd();//加载广告
                        StatsReporter.report("Standby_AD_Execute_Load",null,null);
                    }
                }
            }
        }
    }
}
