/*
 * Callback contract for battery broadcasts: the raw level and scale, plus whether standby may run.
 */
package mobi.rendalia.defender.lib.standby;

public interface BatteryListener {
   void onBatteryChanged(int scale, int level);

    /**电量条件是否允许启动待机*/
   void onPowerLimitChanged(boolean open);
}
