/*
 * Accepts success and error callbacks and does nothing with either, for operations whose outcome
 * is not needed.
 */
package mobi.zennora.wifilibrary.hotspot;

/**
 * Callback that ignores the results
 */
class NoOpCallback implements WifiOperationCallback {

    final WifiHotManagerImpl manager;

    NoOpCallback(WifiHotManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String ssid) {
    }

    @Override
    public void onError(String ssid) {
    }

}
