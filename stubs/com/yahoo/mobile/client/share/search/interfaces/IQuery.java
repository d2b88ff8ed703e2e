// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.IQuery (not served).
package com.yahoo.mobile.client.share.search.interfaces;

public interface IQuery {
    String getQueryString();
}
