/*
 * Callback that AccessPointRenderer hands the first rendered cluster marker.
 */
package mobi.zennora.abc.map.view;

import com.google.android.gms.maps.model.Marker;

public interface MarkerRenderedListener {
    void onMarkerRendered(Marker marker);
}
