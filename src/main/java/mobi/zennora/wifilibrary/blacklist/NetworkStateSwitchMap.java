/*
 * Maps each WifiConnectEvent to a fixed case number from 1 to 9 through an array indexed by the
 * constant's ordinal. A switch over these numbers therefore keeps working if the enum's order
 * changes.
 */
package mobi.zennora.wifilibrary.blacklist;

import mobi.zennora.wifilibrary.WifiConnectEvent;

class NetworkStateSwitchMap {
    /**
     * Sized to the enum when the class loads; slots for any constant not listed below stay 0.
     */
    static final int[] eventCases = new int[WifiConnectEvent.values()
            .length];

    static {
        // Each assignment is guarded by NoSuchFieldError, so a constant missing at runtime leaves
        // its slot at 0 instead of failing class initialization; ConnectPwdErr, for instance, maps
        // to 3.
        try {
            eventCases[WifiConnectEvent.Connect.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.ConnectTimeout.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.ConnectPwdErr.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.ConnectSuccess.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.NetworkCheck.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.NetworkAble.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.NetworkOauth.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.NetworkDisable.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventCases[WifiConnectEvent.NetworkTimeout.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
