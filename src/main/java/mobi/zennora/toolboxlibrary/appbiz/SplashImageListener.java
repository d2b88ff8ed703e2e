/*
 * Parses a splash-image reply into a list of SystemProtocol.SplashImageRespItem for the caller.
 * handler.handleResponse yields the code and data text. Only code 0 leads on to Gson parsing and
 * onSuccess.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class SplashImageListener implements Response.Listener<JSONObject> {
    final AppBizHandler handler;
    final String url;
    final ResultCallback2 callback;

    SplashImageListener(AppBizHandler handler, String url, ResultCallback2 callback) {
        this.handler = handler;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseSplashImages(response);
    }

    public void parseSplashImages(JSONObject response) {
        CustomResponse customRes = handler.handleResponse(url, response);
        // Any other code, or a null response, produces no callback at all, neither success nor
        // failure.
        if (customRes != null && customRes.code == 0) {
            Gson gson = new Gson();
            List<SystemProtocol.SplashImageRespItem> adList = null;
            try {
                // The TypeToken subclass carries the generic element type, so each array entry
                // becomes a SplashImageRespItem and not a map.
                adList = gson.fromJson(customRes.data,
                        new SplashImageTypeToken(this).getType());
            } catch (Exception e) {
                // Unparseable data is logged, and onSuccess still runs with a null list.
                ALog.w("TBL_AppBizHandler", 2, ALog.getStackTraceString(e));
            }
            if (callback != null) {
                callback.onSuccess(adList);
            }
        }
    }
}
