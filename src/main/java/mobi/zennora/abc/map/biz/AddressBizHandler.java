/*
 * Builds geocode and walking-directions URLs on a base host, sends them as Volley string requests
 * and hands the replies to listener classes that report through AddressCallback or RouteCallback.
 * The base host comes from the "app.server" system property and falls back to the
 * maps.googleapis.com host. Each request is tagged "address" or "route", so each kind can be
 * cancelled on its own.
 */
package mobi.zennora.abc.map.biz;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;

import mobi.zennora.abc.map.model.MarkerItem;

import org.dragonboy.alog.ALog;

public class AddressBizHandler {

    String tag = "Map.AddressBizHandler";
    /**
     * Read once, when the handler is built; a later change to the system property does not affect
     * this handler.
     */
    private final String geocodeUrl = System.getProperty("app.server", "https://maps.googleapis.com") + "/maps/api/geocode/json?";
    private RequestQueue requestQueue;
    private Context context;

    public AddressBizHandler(Context context) {
        this.context = context;
        // Each handler builds its own queue, so the cancel methods below reach only requests sent
        // through this handler.
        requestQueue = Volley.newRequestQueue(context);
    }

    public void geocode(int requestId, LatLng latLng, String language, AddressCallback callback) {
        // For example, latitude 31.2 and longitude 121.5 give "latlng=31.2,121.5", which follows
        // the trailing "?" of geocodeUrl.
        String latLngParam = "latlng=" + latLng.latitude + "," + latLng.longitude;
        String url = geocodeUrl + latLngParam + "&language=" + language;
        GeocodeResponseListener responseListener = new GeocodeResponseListener(this, callback, requestId);
        GeocodeErrorListener errorListener = new GeocodeErrorListener(this, callback);
        // With this constructor Volley sends a GET; the response listener receives the body as a
        // String.
        StringRequest request = new StringRequest(url, responseListener, errorListener);
        ALog.d(tag, Log.INFO, "发起请求详细地址的请求 ");
        // This tag is what cancelAddressRequests matches; route requests use "route" and are left
        // alone.
        request.setTag("address");
        requestQueue.add(request);
    }

    private String buildDirectionsUrl(LatLng start, LatLng end) {
        String str_origin = "origin=" + start.latitude + "," + start.longitude;
        String state_dest = "destination=" + end.latitude + "," + end.longitude;
        // The mode is fixed to walking; the caller cannot choose another mode.
        String sensor = "sensor=false&mode=walking";
        String parameters = str_origin + "&" + state_dest + "&" + sensor;
        String format = "json";
        String url = System.getProperty("app.server", "https://maps.googleapis.com") + "/maps/api/directions/" + format + "?" + parameters;
        System.out.println("getDerectionsURL--->: " + url);

        return url;
    }


    /**
     * The start marker does not go into the URL; it is carried to RouteResponseListener and set on
     * the resulting RouteInfo.
     */
    public void queryRoute(MarkerItem start, LatLng startPoint, LatLng endPoint, RouteCallback callback) {
        String url = buildDirectionsUrl(startPoint, endPoint);
        RouteResponseListener responseListener = new RouteResponseListener(this, start, callback);
        RouteErrorListener errorListener = new RouteErrorListener(this, callback);
        StringRequest request = new StringRequest(url, responseListener, errorListener);
        request.setTag("route");
        requestQueue.add(request);
    }

    public void cancelAddressRequests() {
        requestQueue.cancelAll("address");
    }

    public void cancelRouteRequests() {
        requestQueue.cancelAll("route");
    }

}
