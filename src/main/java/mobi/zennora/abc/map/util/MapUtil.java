package mobi.zennora.abc.map.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;

import java.util.Iterator;

import mobi.zennora.abc.map.model.MarkerItem;

/**
 * Distances between map points and the check that the maps service can run.
 */
public class MapUtil {
    private static final double EARTH_RADIUS_KM = 6371.0;

    /** Whether the maps can be drawn (the maps library answers with a ConnectionResult code). */
    public static boolean checkGooglePlayServices(Context context) {
        return MapsInitializer.initialize(context) == ConnectionResult.SUCCESS;
    }

    /** Great-circle distance in kilometres. */
    public static double calculateDistance(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Great-circle distance in metres. */
    public static double getDistance(LatLng from, LatLng to) {
        return calculateDistance(from, to) * 1000;
    }

    /** "850m" below a kilometre, otherwise "1.2km". */
    public static String formatDistance(LatLng from, LatLng to) {
        double meters = getDistance(from, to);
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(java.util.Locale.US, "%.1fkm", meters / 1000);
    }

    /** True when every item of the cluster stands at the same position (zooming can't split them). */
    public static boolean allSameLocation(Cluster<MarkerItem> cluster) {
        Iterator<MarkerItem> it = cluster.getItems().iterator();
        if (!it.hasNext()) {
            return true;
        }
        LatLng first = it.next().getPosition();
        while (it.hasNext()) {
            LatLng p = it.next().getPosition();
            if (p.latitude != first.latitude || p.longitude != first.longitude) {
                return false;
            }
        }
        return true;
    }
}
