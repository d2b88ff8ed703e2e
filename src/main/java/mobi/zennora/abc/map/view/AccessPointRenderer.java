/*
 * Draws clustered Wi-Fi access points on a Google Map. Single items get a fixed Wi-Fi drawable.
 * Groups of more than five are drawn as one marker, whose icon is a layout inflated, labelled with
 * a bucketed count and rendered into a bitmap. The clustering library decides each cluster through
 * shouldRenderAsCluster and calls onBeforeClusterRendered to build the icon. It then calls
 * onClusterRendered once the marker exists, where a registered listener is told about the first
 * cluster marker only.
 */
package mobi.zennora.abc.map.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class AccessPointRenderer extends DefaultClusterRenderer<MarkerItem> {
    private Context context;
    private MarkerRenderedListener markerListener;
    /**
     * Set after the first cluster marker is reported, so the listener fires at most once per
     * renderer instance.
     */
    boolean notified;

    public AccessPointRenderer(Context context, GoogleMap map, ClusterManager
            clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(MarkerItem item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_wifi_point));
    }

    @Override
    protected void onClusterRendered(Cluster<MarkerItem> cluster, Marker marker) {
        super.onClusterRendered(cluster,marker);
        if(markerListener != null && !notified){
            notified = true;
            markerListener.onMarkerRendered(marker);
        }
    }


    @Override
    protected void onBeforeClusterRendered(Cluster<MarkerItem> cluster, MarkerOptions markerOptions) {
        // Inflated with no parent, so the new view has no measured size yet and renderViewToBitmap
        // takes its measuring branch.
        View markerView = LayoutInflater.from(context).inflate(R.layout.mulit_accesspoint,
                null);
        TextView wifiNum = (TextView) markerView.findViewById(R.id.wifi_num);
        int count = cluster.getSize();
        wifiNum.setText(formatCount(count));
        Bitmap icon = renderViewToBitmap(markerView);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // A cluster of 6 or more items is drawn as one marker; 5 or fewer are drawn as individual
        // Wi-Fi points.
        return cluster.getSize() > 5;
    }

    /**
     * Buckets the count into a short label, checking from the largest threshold down: 120 gives
     * "99+", 45 gives "40+", 7 gives "  5+ " and 4 gives "  4".
     */
    private String formatCount(int count) {
        if (count >= 100) {
            return "99+";
        }
        if (count >= 50) {
            return "50+";
        }
        if (count >= 40) {
            return "40+";
        }
        if (count >= 30) {
            return "30+";
        }
        if (count >= 20) {
            return "20+";
        }
        if (count >= 10) {
            return "10+";
        }

        if (count > 5) {
            return "  5+ ";
        }

        return "  " + count;
    }

    private Bitmap renderViewToBitmap(View markerView) {
        Bitmap bitmap;
        // A view that has not been measured reports height 0. It is measured, laid out at the
        // origin at its measured size and drawn into an ARGB_8888 bitmap of that size.
        if (markerView.getMeasuredHeight() <= 0) {
            ALog.d("TB_WifiAccessPointRenderer", 4, "loadBitmapFromView 1 ");
            markerView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(),
                    markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            markerView.layout(0, 0, markerView.getMeasuredWidth(),
                    markerView.getMeasuredHeight());
            markerView.draw(canvas);

        } else {
            ALog.d("TB_WifiAccessPointRenderer", 4, "loadBitmapFromView 2 ");
            // Here the bitmap size comes from the view's layout params, and the view is laid out
            // at its current bounds before drawing.
            bitmap = Bitmap.createBitmap(markerView.getLayoutParams().width, markerView
                    .getLayoutParams().height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            markerView.layout(markerView.getLeft(), markerView.getTop(),
                    markerView.getRight(), markerView.getBottom());
            markerView.draw(canvas);
        }
        return bitmap;
    }
}
