/*
 * Handles the offline-version reply: handler.handleResponse yields a CustomResponse, and code 0
 * leads to decoding its data text into a List<OfflineDataItem> for onSuccess. A null
 * CustomResponse or any other code gives onFailure(-1, "fail").
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class OfflineVersionResponseListener implements Response.Listener {

    final OfflineMapBizHandler handler;
    /**
     * Despite its name, this holds the request URL from fetchOfflineData and is passed as the
     * first argument of handleResponse.
     */
    final String offlineVersion;
    final ResultCallback2 callback;

    OfflineVersionResponseListener(OfflineMapBizHandler handler, String version, ResultCallback2 callback) {
        this.handler = handler;
        offlineVersion = version;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject response) {
        CustomResponse customResponse = handler.handleResponse(offlineVersion, response);
        if (customResponse != null && customResponse.code == 0) {
            Gson gson = new Gson();
            List<OfflineDataItem> list;
            try {
                // The TypeToken supplies the generic List<OfflineDataItem> type that Gson needs to
                // build the list.
                list = gson.fromJson(customResponse.data, new OfflineDataTypeToken(this).getType());
            } catch (Exception e) {
                // A decode failure is logged with its stack trace, and onSuccess is still called
                // below, with a null list.
                ALog.w(handler.tag, Log.VERBOSE, ALog.getStackTraceString(e));
                list = null;
            }

            if (callback != null) {
                callback.onSuccess(list);
            }
        } else if (callback != null) {
            callback.onFailure(-1, "fail");
        }
    }
}
