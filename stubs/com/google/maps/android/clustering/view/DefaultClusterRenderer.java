/* Stands in for the clustering part of android-maps-utils (com.google.maps.android:android-maps-utils 0.4), whose
 * served build needs the unserved maps SDK; written against the maps stand-in. Grid clustering: items whose
 * screen positions share a 100 dp cell at the current zoom form one cluster. */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private final GoogleMap map;
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, Cluster<T>> markerToCluster = new HashMap<Marker, Cluster<T>>();
    private final Map<Marker, T> markerToItem = new HashMap<Marker, T>();
    private ClusterManager.OnClusterClickListener<T> clickListener;
    private ClusterManager.OnClusterInfoWindowClickListener<T> infoWindowClickListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;
    private ClusterManager.OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.clusterManager = clusterManager;
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > MIN_CLUSTER_SIZE;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /** Replaces the markers on the map with those of the new clusters. */
    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
        markerToCluster.clear();
        markerToItem.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = clusterManager.getClusterMarkerCollection().addMarker(options);
                markerToCluster.put(marker, cluster);
                onClusterRendered(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = clusterManager.getMarkerCollection().addMarker(options);
                    markerToItem.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    public Cluster<T> getCluster(Marker marker) {
        return markerToCluster.get(marker);
    }

    /** Called by ClusterManager for a marker tap. */
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markerToCluster.get(marker);
        if (cluster != null) {
            return clickListener != null && clickListener.onClusterClick(cluster);
        }
        T item = markerToItem.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    /** Called by ClusterManager for an info-window tap. */
    public void onInfoWindowClick(Marker marker) {
        Cluster<T> cluster = markerToCluster.get(marker);
        if (cluster != null) {
            if (infoWindowClickListener != null) infoWindowClickListener.onClusterInfoWindowClick(cluster);
            return;
        }
        T item = markerToItem.get(marker);
        if (item != null && itemInfoWindowClickListener != null) {
            itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        clickListener = listener;
    }

    @Override
    public void setOnClusterInfoWindowClickListener(ClusterManager.OnClusterInfoWindowClickListener<T> listener) {
        infoWindowClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
    }
}
