/*
 * Parses a hot-words reply into a list of strings for the caller. handler.handleResponse turns the
 * reply into a code and data text. Only code 0 leads on to Gson parsing and onSuccess.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class HotWordsListener implements Response.Listener<JSONObject> {
    final AppBizHandler handler;
    final String url;
    final ResultCallback2 callback;

    HotWordsListener(AppBizHandler handler, String url, ResultCallback2 callback) {
        this.handler = handler;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseHotWords(response);
    }

    public void parseHotWords(JSONObject response) {
        CustomResponse customRes = handler.handleResponse(url, response);
        // Any other code, or a null response, ends here with no callback at all, neither success
        // nor failure.
        if (customRes != null && customRes.code == 0) {
            Gson gson = new Gson();
            // A TypeToken subclass keeps the List<String> element type that erasure would
            // otherwise drop.
            Type typeOfDst = new HotWordsTypeToken(this).getType();
            List<String> hotWordList = null;
            // Data that is not a JSON string array is logged, and onSuccess still runs with a null
            // list.
            try {
                hotWordList = gson.fromJson(customRes.data, typeOfDst);
            } catch (Exception e) {
                ALog.w("TBL_AppBizHandler", 2, ALog.getStackTraceString(e));
            }

            if (callback != null) {
                callback.onSuccess(hotWordList);
            }
        }
    }
}
