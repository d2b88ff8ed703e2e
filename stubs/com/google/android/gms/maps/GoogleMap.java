/* Stands in for Google Play services maps (play-services-maps 8.x), which no registry serves. Plain stand-in: the
 * map is computed (Web Mercator camera, markers, polylines kept in memory); nothing is drawn from map tiles. */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Context context;
    private final float widthDp, heightDp;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<Marker>();
    final List<Polyline> polylines = new ArrayList<Polyline>();
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener myLocationListener;
    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationListener locationUpdates;

    /** Made by SupportMapFragment for a viewport of the given size in dp. */
    public GoogleMap(Context context, float widthDp, float heightDp) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return 21;
    }

    public float getMinZoomLevel() {
        return 2;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(camera);
        float zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public void stopAnimation() {
    }

    public Projection getProjection() {
        return new Projection(camera, widthDp, heightDp);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        synchronized (polylines) {
            polylines.add(polyline);
        }
        return polyline;
    }

    public void clear() {
        synchronized (markers) {
            markers.clear();
        }
        synchronized (polylines) {
            polylines.clear();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    /** Follows the device position from the location providers while enabled. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        try {
            if (enabled) {
                for (String provider : lm.getProviders(true)) {
                    Location last = lm.getLastKnownLocation(provider);
                    if (last != null && (myLocation == null || last.getTime() > myLocation.getTime())) {
                        myLocation = last;
                    }
                }
                locationUpdates = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        myLocation = location;
                        if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                for (String provider : lm.getProviders(true)) {
                    lm.requestLocationUpdates(provider, 5000, 10, locationUpdates, Looper.getMainLooper());
                }
            } else if (locationUpdates != null) {
                lm.removeUpdates(locationUpdates);
                locationUpdates = null;
            }
        } catch (SecurityException e) {
            // no location permission: the blue dot stays off
        }
    }

    /** The last known device position while my-location is enabled, otherwise null. */
    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }
}
