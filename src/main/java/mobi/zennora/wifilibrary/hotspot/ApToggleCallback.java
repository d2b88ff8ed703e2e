/*
 * Maps the outcome of a hotspot toggle onto manager.setLoadingConfig, passing the stored
 * autoConnect flag with false on a result and true on an error.
 */
package mobi.zennora.wifilibrary.hotspot;

import mobi.zennora.wifilibrary.callback.ResultCallback2;

class ApToggleCallback implements ResultCallback2<Boolean> {

    final WifiHotManagerImpl manager;

    final boolean autoConnect;

    ApToggleCallback(WifiHotManagerImpl manager, boolean autoConnect) {
        this.manager = manager;
        this.autoConnect = autoConnect;
    }

    @Override
    public void onResult(Boolean result) {
        // The Boolean is not inspected, so a false result also takes this path.
        manager.setLoadingConfig(autoConnect, false);
    }

    @Override
    public void onError(String reason) {
        manager.setLoadingConfig(autoConnect, true);
    }

}
