/*
 * Sits between Volley and a caller's listener for postJsonObject requests, and checks each reply's
 * code to keep the cached token-expired flag current. A code of 1005 marks the token expired and
 * the reply is not passed on. Any other reply clears the flag and is forwarded unchanged.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;

import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.json.JSONObject;

class BaseResponseListener implements Response.Listener<JSONObject> {
    final BaseBizHandler handler;
    final String url;
    final Response.Listener listener;

    BaseResponseListener(BaseBizHandler handler, String url, Response.Listener listener) {
        this.handler = handler;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        CustomResponse customRes = handler.handleResponse(url, response);
        // customRes is null only for a null response, which therefore clears the flag and reaches
        // listener as well.
        if (customRes != null && customRes.code == 1005) {
            AppCache.setTokenExpired(true);
        } else {
            AppCache.setTokenExpired(false);
            listener.onResponse(response);
        }
    }
}
