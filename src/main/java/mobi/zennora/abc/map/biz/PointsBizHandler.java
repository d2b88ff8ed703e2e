/*
 * Asks the server for Wi-Fi access points near a location and for details of a list of Wi-Fi ids.
 * Each call posts JSON to a URL from ServerConfig with BaseBizHandler's common params appended.
 * The replies go to the Points or WifiInfo listener pair, which call the given ResultCallback2.
 * Both methods return the Request that postJsonObject builds.
 */
package mobi.zennora.abc.map.biz;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.wifilibrary.config.ServerConfig;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

public class PointsBizHandler extends BaseBizHandler {

    String tag = "TBL_MapPointsBizHandler";


    public PointsBizHandler(Context context) {
        super(context);
    }


    public Request<JSONObject> queryWifiApsByLocation(PointsRequest request,
                                                      ResultCallback2<List<WifiPoint>> callback) {
        ALog.d(tag, Log.VERBOSE, "queryWifiApByLocation()");
        String url = ServerConfig.getInstance().getProtocolConfig().getWifiApByLocationUrl();
        String mUrl = appendCommonParams(url);
        // The listener gets the URL without common params, while the request is posted to mUrl;
        // the listener passes this plain URL to handleResponse.
        PointsResponseListener listener = new PointsResponseListener(this, url, callback);
        PointsErrorListener errorListener = new PointsErrorListener(this, callback);
        // The PointsRequest is the body, so its Gson names give keys such as "lati", "longt" and
        // "max_count".
        return postJsonObject(mUrl, request, listener, errorListener);

    }


    public Request<JSONObject> queryWifiInfoByIds(List<WifiIdItem> wids,
                                                  ResultCallback2<WifiDetailResponse> callback) {
        String url = ServerConfig.getInstance().getProtocolConfig().getWifiInfoByWidUrl();
        String mUrl = appendCommonParams(url);
        ALog.d(tag, Log.VERBOSE, "queryWifiInfoByWid() 请求 " + mUrl);
        WifiInfoResponseListener listener = new WifiInfoResponseListener(this, url, callback);
        WifiInfoErrorListener errorListener = new WifiInfoErrorListener(this, callback);
        // The id list is the body, a JSON array of {"wid": ...} objects.
        return postJsonObject(mUrl, wids, listener, errorListener);
    }


}
