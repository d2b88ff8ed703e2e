/*
 * Handles the location query reply: logs it, lets handler.handleResponse produce a CustomResponse,
 * and on code 0 parses the whole JSON text again into PointsResponse to get its "data" list of
 * WifiPoint. The result always goes to onSuccess, never to onFailure.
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

class PointsResponseListener implements Response.Listener {

    final PointsBizHandler handler;
    /**
     * The URL without common params, passed to handleResponse.
     */
    final String url;
    final ResultCallback2 callback;

    PointsResponseListener(PointsBizHandler handler, String url, ResultCallback2 callback) {
        this.handler = handler;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject response) {
        if (response != null) {
            ALog.d(handler.tag, Log.VERBOSE, "queryWifiApByLocation() response:" + response.toString());
        }
        CustomResponse customResponse = handler.handleResponse(url, response);
        List<WifiPoint> wifiPoints = null;
        PointsResponse pointsResponse = null;
        if (customResponse != null && customResponse.code == 0) {
            Gson gson = new Gson();
            try {
                // The whole response text is parsed, not customResponse.data, so the list is read
                // from the top-level "data" key.
                pointsResponse = gson.fromJson(response.toString(), PointsResponse.class);
            } catch (Exception e) {
                ALog.w(handler.tag, Log.VERBOSE, ALog.getStackTraceString(e));
            }

            wifiPoints = pointsResponse == null ? null : pointsResponse.wifiPoints;
        }

        // onSuccess gets null when customResponse is null, its code is not 0, or the parse fails.
        if (callback != null) {
            callback.onSuccess(wifiPoints);
        }
    }


}
