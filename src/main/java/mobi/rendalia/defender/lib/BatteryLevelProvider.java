/*
 * One-method callback that yields an int battery level for the library.
 */
package mobi.rendalia.defender.lib;

public interface BatteryLevelProvider {

    int getBatteryLevel();

}
