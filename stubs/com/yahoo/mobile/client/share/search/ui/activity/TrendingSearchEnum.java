// Stands in for the Yahoo Search SDK enum com.yahoo.mobile.client.share.search.ui.activity.TrendingSearchEnum (not served).
package com.yahoo.mobile.client.share.search.ui.activity;

public enum TrendingSearchEnum {
    DEFAULT
}
