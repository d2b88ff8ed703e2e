/*
 * Turns a directions JSON string into a RouteInfo. DirectionsParser supplies the segment point
 * lists, and the first leg of the first route supplies the distance and duration text, which
 * become the title and description. The MarkerItem given to queryRoute is attached to the result.
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.List;

import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.abc.map.model.RouteInfo;
import mobi.zennora.abc.map.util.DirectionsParser;

import org.dragonboy.alog.ALog;
import org.json.JSONArray;
import org.json.JSONObject;

class RouteResponseListener implements Response.Listener {

    final MarkerItem request;
    final RouteCallback callback;
    final AddressBizHandler handler;

    RouteResponseListener(AddressBizHandler handler, MarkerItem request, RouteCallback callback) {
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object o) {
        parseResponse((String) o);
    }

    public void parseResponse(String response) {
        // A null body calls neither callback.
        if (response != null) {
            ALog.d(handler.tag, Log.INFO, "onResponse " + response);
            RouteInfo info = new RouteInfo();
            info.marker = request;
            try {
                JSONObject jObject = new JSONObject(response);
                ALog.d(handler.tag, Log.INFO, "jObject " + jObject.toString());
                DirectionsParser parser = new DirectionsParser();
                // Segments are parsed before the leg fields are read; if either step throws, the
                // catch below reports an error.
                List<List<HashMap<String, String>>> allSegmentPointLists = parser.parseRoutes(jObject);
                ALog.d(handler.tag, Log.INFO, "onShowRouteListener != null");
                JSONArray routeArray = jObject.getJSONArray("routes");
                // Only the first route and its first leg are read; an empty "routes" or "legs"
                // array throws and ends in onRouteError("").
                JSONObject routes = routeArray.getJSONObject(0);
                JSONArray legs = routes.getJSONArray("legs");
                JSONObject jsobj = legs.getJSONObject(0);
                ALog.d(handler.tag, Log.INFO, "jsobj " + jsobj.toString());
                JSONObject distanceStr = jsobj.getJSONObject("distance");
                JSONObject timeStr = jsobj.getJSONObject("duration");
                // For example, a leg with {"distance":{"text":"1.2 km"},"duration":{"text":"15
                // mins"}} gives the title "1.2 km" and the description "15 mins".
                String strDistance = distanceStr.getString("text");
                String strduration = timeStr.getString("text");
                ALog.d(handler.tag, Log.INFO, "distance " + strDistance + " time " + strduration);
                info.title = strDistance;
                info.description = strduration;
                info.segments = allSegmentPointLists;
                if (callback != null) {
                    callback.onRouteResult(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onRouteError("");
                }
            }
        }
    }
}
