/* Stands in for Google Play services maps (play-services-maps 8.x), which no registry serves. Plain stand-in: the
 * map is computed (Web Mercator camera, markers, polylines kept in memory); nothing is drawn from map tiles. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Web Mercator projection of the current camera onto a viewport of widthDp x heightDp. */
public final class Projection {
    private final CameraPosition camera;
    private final float widthDp, heightDp;

    Projection(CameraPosition camera, float widthDp, float heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    static double toX(double lng, double world) {
        return (lng + 180.0) / 360.0 * world;
    }

    static double toY(double lat, double world) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    static LatLng fromXY(double x, double y, double world) {
        double lng = x / world * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        double world = worldSize(camera.zoom);
        double cx = toX(camera.target.longitude, world), cy = toY(camera.target.latitude, world);
        LatLng farLeft = fromXY(cx - widthDp / 2, cy - heightDp / 2, world);
        LatLng farRight = fromXY(cx + widthDp / 2, cy - heightDp / 2, world);
        LatLng nearLeft = fromXY(cx - widthDp / 2, cy + heightDp / 2, world);
        LatLng nearRight = fromXY(cx + widthDp / 2, cy + heightDp / 2, world);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
