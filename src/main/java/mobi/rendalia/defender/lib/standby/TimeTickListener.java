/*
 * Callback fired on each minute tick, used to refresh the panel clock.
 */
package mobi.rendalia.defender.lib.standby;

/**
 * 时间更新后
 */
public interface TimeTickListener {
   void onTimeTick();
}
