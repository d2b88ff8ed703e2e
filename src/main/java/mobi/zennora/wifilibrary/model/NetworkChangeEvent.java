package mobi.zennora.wifilibrary.model;

import android.net.NetworkInfo;

/**
 * Bus event: the Wi-Fi network's connection state changed.
 */
public class NetworkChangeEvent {
    public final NetworkInfo.DetailedState state;

    public NetworkChangeEvent(NetworkInfo.DetailedState state) {
        this.state = state;
    }
}
