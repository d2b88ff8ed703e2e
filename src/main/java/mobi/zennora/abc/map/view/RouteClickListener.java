/*
 * Callback told which marker the user wants a route to.
 */
package mobi.zennora.abc.map.view;

import mobi.zennora.abc.map.model.MarkerItem;

public interface RouteClickListener {
    void onRouteClick(MarkerItem marker);
}
