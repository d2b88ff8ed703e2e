/*
 * Posts JSON requests for the geohashes around a coordinate and for offline data versions, using
 * URLs from AppConfigManager and BaseBizHandler's postJsonObject. Each call pairs a response
 * listener with an error listener, and both report to the given ResultCallback2. Each method
 * returns the Request that postJsonObject builds.
 */
package mobi.zennora.abc.map.biz;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.json.JSONObject;

public class OfflineMapBizHandler extends BaseBizHandler {

    String tag = "TBL_MapOfflineBizHandler";

    public OfflineMapBizHandler(Context context) {
        super(context);
    }

    public Request<JSONObject> fetchGeohashes(ResultCallback2<List<String>> callback, final double latitude, final double longitude) {
        String geoHashUrl = AppConfigManager.getAppConfig(context).getProtocolUrl().getGeoHash();
        // Common params are appended only to the geohash URL; fetchOfflineData posts to its
        // configured URL as is.
        String url = appendCommonParams(geoHashUrl);
        // The listener is given the full URL, with common params, in its geohash slot; it passes
        // it to handleResponse.
        GeohashResponseListener listener = new GeohashResponseListener(this, url, callback);
        GeohashErrorListener errorListener = new GeohashErrorListener(this, callback);
        JsonObject paramsMap = new JsonObject();
        // The body is {"lati": latitude, "longt": longitude}, for example
        // {"lati":31.2,"longt":121.5}.
        paramsMap.addProperty("lati", latitude);
        paramsMap.addProperty("longt", longitude);
        return postJsonObject(url, paramsMap, listener, errorListener);
    }

    public Request<JSONObject> fetchOfflineData(ResultCallback2<List<OfflineDataItem>> callback, List<OfflineVersionInfo> items) {
        String url = AppConfigManager.getAppConfig(context).getProtocolUrl().getOfflineDataVersionCode();
        // Here the listener gets the URL without common params, the same one the request is posted
        // to.
        OfflineVersionResponseListener listener = new OfflineVersionResponseListener(this, url, callback);
        OfflineVersionErrorListener errorListener = new OfflineVersionErrorListener(this, callback);
        // postJsonObject sends reqObject.toString(), so the list goes as its JSON text
        return postJsonObject(url, new Gson().toJson(items), listener, errorListener);
    }

}
