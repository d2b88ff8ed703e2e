/*
 * Receives a walking route's summary and segments, or an error message.
 */
package mobi.zennora.abc.map.biz;

import mobi.zennora.abc.map.model.RouteInfo;

public interface RouteCallback {

    void onRouteResult(RouteInfo info);

    void onRouteError(String message);

}
