package mobi.zennora.wifilibrary.model;

/**
 * Bus event: the Wi-Fi radio changed state. state is a WifiManager.WIFI_STATE_* value; isStateOne tells that it is
 * WIFI_STATE_DISABLED (1).
 */
public class StateFlags {
    public final int state;
    public final boolean isStateOne;

    public StateFlags(int state) {
        this.state = state;
        this.isStateOne = state == 1;
    }

    @Override
    public String toString() {
        return "StateFlags{state=" + state + "}";
    }
}
