/*
 * On each battery-changed broadcast, forwards the raw level and scale to every listener. It then
 * decides from settings whether standby is allowed and reports that to every listener through
 * onPowerLimitChanged. When the low-battery limit switch is on, the answer depends on the level.
 * Otherwise the real-time switch alone decides.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.util.Logger;

class BatteryReceiver extends BroadcastReceiver {
    final BatteryMonitor monitor;
    
    BatteryReceiver(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // Missing extras default to 0, so a broadcast without them reads as an empty battery
            // and passes the threshold test below.
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            for (BatteryListener listener : monitor.listeners) {
                listener.onBatteryChanged(scale, level);
            }

            // The low-battery limit switch takes precedence over the real-time switch. When both
            // are on, only the threshold test counts.
            if (DefenderSettings.isPowerLimitLessThanSwitchOn(ctx)) {
                Logger.info("当前是电量限制启动状态 ");
                // The raw level is compared with the threshold without dividing by scale. For
                // example, with threshold 30, level 30 allows standby and level 31 blocks it.
                if (level > DefenderSettings.getPowerLimitThreshold(ctx)) {
                    Logger.info("电量大于 " + DefenderSettings.getPowerLimitThreshold(ctx) + " 关闭待机卫士");
                    for (BatteryListener listener : monitor.listeners) {
                        listener.onPowerLimitChanged(false);
                    }
                } else {
                    Logger.info("电量低于 " + DefenderSettings.getPowerLimitThreshold(ctx) + " 开启待机卫士");
                    for (BatteryListener listener : monitor.listeners) {
                        listener.onPowerLimitChanged(true);
                    }
                }
            } else if (DefenderSettings.isPowerLimitSwitchOn(ctx)) {
                Logger.info("实时启动开启 ；限制电量启动关闭 ");
                for (BatteryListener listener : monitor.listeners) {
                    listener.onPowerLimitChanged(true);
                }
            } else {
                Logger.info("实时启动关闭 ；限制电量启动关闭");
                for (BatteryListener listener : monitor.listeners) {
                    listener.onPowerLimitChanged(false);
                }
            }

        }
    }
}
