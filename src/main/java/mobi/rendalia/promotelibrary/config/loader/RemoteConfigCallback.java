/*
 * Connects a finished config download back to its ConfigLoader, applying the received JSON and
 * recording whether it was accepted.
 */
package mobi.rendalia.promotelibrary.config.loader;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.net.ConfigCallback;

class RemoteConfigCallback implements ConfigCallback<String> {
    final ConfigLoader owner;

    RemoteConfigCallback(ConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data) {
        // The event value is 1 when the loader accepted the JSON (parsed, version above zero) and
        // 0 otherwise.
        if (owner.applyRemoteJson(data)) {
            EventTracker.logEventAt(
                    EventNames.promoteDownloadConfigValid, "", 1L);
        } else {
            EventTracker.logEventAt(
                    EventNames.promoteDownloadConfigValid, "", 0L);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        // Failures are only logged; the loader keeps its current config.
        PromoteLog.debug("onError:" + message);
    }
}
