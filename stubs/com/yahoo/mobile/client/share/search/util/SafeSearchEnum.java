// Stands in for the Yahoo Search SDK enum com.yahoo.mobile.client.share.search.util.SafeSearchEnum (not served).
package com.yahoo.mobile.client.share.search.util;

public enum SafeSearchEnum {
    STRICT
}
