/* Stands in for the clustering part of android-maps-utils (com.google.maps.android:android-maps-utils 0.4), whose
 * served build needs the unserved maps SDK; written against the maps stand-in. Grid clustering: items whose
 * screen positions share a 100 dp cell at the current zoom form one cluster. */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
