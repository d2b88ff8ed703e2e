// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.SearchError (not served): a failed plugin request.
package com.yahoo.mobile.client.share.search;

import com.android.volley.VolleyError;

public class SearchError {
    private final int code;
    private final int type;
    private final VolleyError cause;

    public SearchError(int code, int type, VolleyError cause) {
        this.code = code;
        this.type = type;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "SearchError{" + code + ", " + type + ", " + cause + "}";
    }
}
