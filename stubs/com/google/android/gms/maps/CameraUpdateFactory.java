/* Stands in for Google Play services maps (play-services-maps 8.x), which no registry serves. Plain stand-in: the
 * map is computed (Web Mercator camera, markers, polylines kept in memory); nothing is drawn from map tiles. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition from) {
                return new CameraPosition(latLng, zoom, from.tilt, from.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition from) {
                return new CameraPosition(from.target, zoom, from.tilt, from.bearing);
            }
        });
    }
}
