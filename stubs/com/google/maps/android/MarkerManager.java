/* Stands in for the clustering part of android-maps-utils (com.google.maps.android:android-maps-utils 0.4), whose
 * served build needs the unserved maps SDK; written against the maps stand-in. Grid clustering: items whose
 * screen positions share a 100 dp cell at the current zoom form one cluster. */
package com.google.maps.android;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarkerManager {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    /** A group of markers on the map that is cleared together. */
    public class Collection {
        private final List<Marker> markers = new ArrayList<Marker>();

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public void clear() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableList(markers);
        }
    }
}
