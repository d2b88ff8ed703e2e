package mobi.zennora.abc.map.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.view.Window;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;

import java.util.ArrayList;

import mobi.zennora.abc.map.biz.AddressBizHandler;
import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.deluxe.R;

/**
 * Dialog that lays out every item of one map cluster as a page in a `CustomWifiInfoScrollView`.
 * Each page is a `WifiDetailView` built from the user's current position. The pages' route buttons
 * all share `defaultListener`, a `PopupRouteListener` bound to this dialog. With no location,
 * construction stops after the window setup, and no content view is set.
 */
public class MultiWifiDialog extends Dialog {

    private CustomWifiInfoScrollView scrollView;
    private AddressBizHandler routeLoader = null;
    private Cluster<MarkerItem> clusterData;
    private ArrayList<MarkerItem> wifiItems;

    /**
     * One listener instance bound to this dialog is shared by every page's route button.
     */
    private RouteClickListener defaultListener = new PopupRouteListener(this);

    RouteClickListener listener;

    public MultiWifiDialog(Context context, Cluster<MarkerItem> clusterData, Location myLocation,
            RouteClickListener listener) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Without a location no distances can be shown, so the dialog keeps an empty window and
        // its fields stay null.
        if ((myLocation == null)) {
            return;
        }
        this.clusterData = clusterData;
        // Items are copied into a list so the pages follow one fixed order taken from the
        // cluster's collection.
        wifiItems = new ArrayList<MarkerItem>(clusterData.getItems());
        this.listener = listener;

        setContentView(R.layout.map_dialog_muti);

        scrollView = (CustomWifiInfoScrollView) findViewById(R.id.customs_scrollview);

        LatLng curLocation = new LatLng(myLocation.getLatitude(),
                myLocation.getLongitude());

        // Each item becomes one page, appended in list order, so the first page holds the first
        // item.
        for (MarkerItem placeInfo : wifiItems) {
            WifiDetailView wifiDetailView = new WifiDetailView(context, placeInfo, curLocation);
            wifiDetailView.setOnRouteBtnListener(defaultListener);
            scrollView.addPage(wifiDetailView);
        }

    }

}
