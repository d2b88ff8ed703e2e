/*
 * States of the Wi‑Fi switch, including the two transitions and a failure.
 */
package mobi.zennora.wifilibrary;

public enum WifiSwitchState {
    DISABLING,
    DISABLED,
    ENABLING,
    ENABLED,
    FAILED
}
