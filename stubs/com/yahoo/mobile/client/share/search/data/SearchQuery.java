// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.data.SearchQuery (not served).
package com.yahoo.mobile.client.share.search.data;

import com.yahoo.mobile.client.share.search.interfaces.IQuery;

public class SearchQuery implements IQuery {
    private final String queryString;

    public SearchQuery(Builder builder) {
        this.queryString = builder.queryString;
    }

    @Override
    public String getQueryString() {
        return queryString;
    }

    public static class Builder {
        private String queryString = "";

        public Builder setQueryString(String queryString) {
            this.queryString = queryString;
            return this;
        }
    }
}
