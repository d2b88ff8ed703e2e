/*
 * Shows a borderless, untitled dialog holding a WifiDetailView for one access point, sized 250 by
 * 204 dp. Route taps in the view go through DetailRouteListener, which dismisses this dialog and
 * then calls the callback given here.
 */
package mobi.zennora.abc.map.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.maps.model.LatLng;

import mobi.zennora.abc.map.model.MarkerItem;

import org.dragonboy.util.DisplayUtils;

public class WifiDetailDialog extends Dialog {
    /**
     * Initialized after super(context) and before the constructor body runs, so it can refer to
     * this dialog.
     */
    private RouteClickListener routeListener = new DetailRouteListener(this);
    private MarkerItem accessPoint;
    private Location location;
    RouteClickListener callback;

    public WifiDetailDialog(Context context, MarkerItem accessPoint, Location location, RouteClickListener
            callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Without a location, no content view, access point or callback is set, so the dialog has
        // no body.
        if (location == null) {
            // 无法判断与当前位置的距离，所以放弃
            return;
        }
        // The view works on a new MarkerItem built from the one passed in.
        this.accessPoint = new MarkerItem(accessPoint);
        this.location = location;
        this.callback = callback;


        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());

        WifiDetailView view = new WifiDetailView(context, this.accessPoint, latlng);
        view.setOnRouteBtnListener(routeListener);

        int height = DisplayUtils.dpToPx(context, 204);
        int width = DisplayUtils.dpToPx(context, 250);
        // 设置窗体空间大小
        setContentView(view, new ViewGroup.LayoutParams(width, height)); // 设置窗体大小
    }

}
