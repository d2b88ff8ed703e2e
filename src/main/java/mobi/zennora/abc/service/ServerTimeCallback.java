/*
 * Receives the server time request result and stores the returned time in AppCache. A null
 * response, or any failure, leaves the cached time unchanged.
 */
package mobi.zennora.abc.service;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol.ServerTimeResp;

class ServerTimeCallback implements ResultCallback2<ServerTimeResp> {
    final TaskIntentService service;

    ServerTimeCallback(TaskIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(ServerTimeResp timeResp) {
        if (timeResp != null) {
            // Unboxed with longValue before being cached.
            AppCache.updateServerTime(timeResp.time.longValue());
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
