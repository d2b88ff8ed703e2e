/*
 * Follows the user's location updates, moving the camera only for the first fix and afterwards
 * just storing each fix on the fragment.
 */
package mobi.zennora.abc.map.view;

import android.location.Location;

import org.dragonboy.alog.ALog;

class MyLocationListener implements com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener {
    final MapFragment fragment;

    MyLocationListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Checked before the assignment below, so only the first fix, while myLocation is still
        // null, moves the camera.
        if (fragment.myLocation==null) {
            ALog.d("STATISTICS", 4,
                    "onMyLocationChange");
            fragment.moveCameraToLocation(location);
        }
        fragment.myLocation = location;

    }
}
