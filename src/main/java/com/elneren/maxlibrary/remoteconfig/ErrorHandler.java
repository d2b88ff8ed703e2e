/*
 * Volley error listener that forwards each request failure to the fetcher's handleError, the same
 * path that local-file failures take.
 */
package com.elneren.maxlibrary.remoteconfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorHandler implements Response.ErrorListener {
    final ConfigFetcher fetcher;

    ErrorHandler(ConfigFetcher fetcher){
        this.fetcher = fetcher;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fetcher.handleError(error);
    }
}
