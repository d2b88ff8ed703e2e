/*
 * Volley success listener that hands each parsed JSON response to ConfigFetcher.handleResponse.
 * Its public handleResponse does the same forwarding when called directly.
 */
package com.elneren.maxlibrary.remoteconfig;

import com.android.volley.Response;

import org.json.JSONObject;

class ResponseHandler implements Response.Listener<JSONObject> {
    final ConfigFetcher fetcher;

    ResponseHandler(ConfigFetcher fetcher){
        this.fetcher = fetcher;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        fetcher.handleResponse(response);
    }
}
