/*
 * Handles a successful geocode reply: the raw body string is parsed with Gson into a
 * SearchResponse, and the request id set at construction goes back with the result, so callers can
 * match replies to the geocode calls that made them.
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

import mobi.zennora.abc.map.model.AddressResult;
import mobi.zennora.abc.map.model.SearchResponse;

import org.dragonboy.alog.ALog;

class GeocodeResponseListener implements Response.Listener {

    final AddressBizHandler handler;
    final AddressCallback callback;
    /**
     * The id passed to AddressBizHandler.geocode, returned unchanged in onAddressResult.
     */
    final int requestId;


    GeocodeResponseListener(AddressBizHandler handler, AddressCallback callback, int id) {
        this.handler = handler;
        this.callback = callback;
        requestId = id;
    }

    @Override
    public void onResponse(Object o) {
        // The cast matches the StringRequest built in AddressBizHandler.geocode, which delivers
        // the body as a String.
        parseResponse((String) o);
    }

    /**
     * Only the first geocode result is passed on. An unparseable or empty response goes to
     * onAddressError. If the response is null or has no results, neither callback is called.
     */
    public void parseResponse(String response) {
        ALog.d(handler.tag, Log.INFO, "收到Response ");
        if (response != null) {
            SearchResponse searchResponse = null;
            // A JsonParseException is swallowed and leaves searchResponse null, so the check below
            // reports it as "parse error".
            try {
                searchResponse = new Gson().fromJson(response, SearchResponse.class);
            } catch (JsonParseException e) {
            }
            if (searchResponse == null) {
                if (callback != null) {
                    callback.onAddressError("parse error");
                }
                return;
            }
            List<AddressResult> list = searchResponse.getResults();
            if (list != null && !list.isEmpty()) {
                if (callback != null) {
                    callback.onAddressResult(requestId, list.get(0));
                }
            }
        }
    }

}
