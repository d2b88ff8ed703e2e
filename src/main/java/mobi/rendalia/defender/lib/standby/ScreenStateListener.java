/*
 * Callbacks for screen on, screen off and the user unlocking past the keyguard.
 */
package mobi.rendalia.defender.lib.standby;

public interface ScreenStateListener {
    void onScreenOn();
    void onScreenOff();
    void onUserPresent();
}
