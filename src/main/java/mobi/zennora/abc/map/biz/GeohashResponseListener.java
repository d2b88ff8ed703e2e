/*
 * Handles the JSON reply to OfflineMapBizHandler.fetchGeohashes: the handler's handleResponse
 * turns it into a CustomResponse, and on code 0 the data text is decoded into GeohashResult, whose
 * list goes to onSuccess.
 */
package mobi.zennora.abc.map.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.json.JSONObject;

class GeohashResponseListener implements Response.Listener {

    final OfflineMapBizHandler handler;
    /**
     * Despite its name, this receives the request URL from fetchGeohashes and is passed on as the
     * first argument of handleResponse.
     */
    final String geohash;
    final ResultCallback2 callback;

    GeohashResponseListener(OfflineMapBizHandler handler, String geohash, ResultCallback2 callback) {
        this.handler = handler;
        this.geohash = geohash;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject response) {
        CustomResponse customResponse = handler.handleResponse(geohash, response);
        // When customResponse is null or its code is not 0, neither onSuccess nor onFailure is
        // called.
        if (customResponse != null && customResponse.code == 0) {
            Gson gson = new Gson();
            GeohashResult geohashes;
            try {
                // The TypeToken subclass supplies GeohashResult's type to Gson.
                geohashes = gson.fromJson(customResponse.data, new GeohashTypeToken(this).getType());
            } catch (Exception e) {
                geohashes = null;
                e.printStackTrace();
            }

            if (callback != null) {
                // A decode failure or null result still reports success, with a null list.
                callback.onSuccess(geohashes == null ? null : geohashes.geohashes);
            }
        }
    }
}
