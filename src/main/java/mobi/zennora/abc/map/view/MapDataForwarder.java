/*
 * Turns route lookup callbacks into messages with what = 2 on the fragment's handler, so the
 * result is handled on that handler's thread.
 */
package mobi.zennora.abc.map.view;

import android.os.Message;

import mobi.zennora.abc.map.biz.RouteCallback;
import mobi.zennora.abc.map.model.RouteInfo;

class MapDataForwarder implements RouteCallback {
    final MapFragment fragment;


    MapDataForwarder(MapFragment mapFragment) {
        fragment = mapFragment;
    }

    @Override
    public void onRouteResult(RouteInfo result) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        fragment.handler.sendMessage(msg);
    }

            @Override
            public void onRouteError(String error) {
                Message msg = new Message();
                msg.what = 2;
                // A null payload is how the handler tells an error from a route and switches to
                // its timeout state.
                msg.obj = null;
                fragment.handler.sendMessage(msg);
            }
}
