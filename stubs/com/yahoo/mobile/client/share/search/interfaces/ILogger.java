// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.ILogger (not served). No member of it is called.
package com.yahoo.mobile.client.share.search.interfaces;

public interface ILogger {
}
