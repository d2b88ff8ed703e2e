/*
 * Broadcast receiver that, for any intent it gets, asks the fragment to refresh its map state with
 * true. Which broadcasts arrive depends on how the receiver is registered.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WifiStateReceiver extends BroadcastReceiver {
    final WifiListFragment fragment;

    WifiStateReceiver(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are not inspected, so every delivered broadcast triggers
        // the same refresh.
        this.fragment.refreshMapState(true);
    }
}
