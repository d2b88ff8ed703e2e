/*
 * Handles the Wi-Fi detail reply: once handler.handleResponse yields a CustomResponse with code 0,
 * the full JSON text is parsed into WifiDetailResponse and passed to onSuccess.
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

/**
 * Unlike the other listeners, this one is typed to JSONObject, so onResponse needs no cast.
 */
class WifiInfoResponseListener implements Response.Listener<JSONObject> {

    final PointsBizHandler handler;
    final String url;
    final ResultCallback2 callback;

    WifiInfoResponseListener(PointsBizHandler handler, String url, ResultCallback2 callback) {
        this.handler = handler;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ALog.d(handler.tag, Log.VERBOSE, "queryWifiInfoByWid() response " + response.toString());
        CustomResponse customResponse = handler.handleResponse(url, response);
        WifiDetailResponse detailResponse = null;

        if (customResponse != null && customResponse.code == 0) {
            Gson gson = new Gson();
            // This parse has no try block, so a Gson exception propagates out of onResponse and no
            // callback is called.
            detailResponse = gson.fromJson(response.toString(), WifiDetailResponse.class);
        }
        // onSuccess gets null when customResponse is null or its code is not 0; this listener
        // never calls onFailure.
        if (callback != null) {
            callback.onSuccess(detailResponse);
        }
    }
}
