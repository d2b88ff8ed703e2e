/*
 * Events for a Wi‑Fi connection attempt: its outcomes and the results of the network check.
 */
package mobi.zennora.wifilibrary;

public enum WifiConnectEvent {
    Connect,
    ConnectTimeout,
    ConnectPwdErr,
    ConnectSuccess,
    NetworkCheck,
    NetworkAble,
    NetworkOauth,
    NetworkDisable,
    NetworkTimeout,
}
