/* Stands in for the clustering part of android-maps-utils (com.google.maps.android:android-maps-utils 0.4), whose
 * served build needs the unserved maps SDK; written against the maps stand-in. Grid clustering: items whose
 * screen positions share a 100 dp cell at the current zoom form one cluster. */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
        void onClusterInfoWindowClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    /** Cell size of the grid in dp. */
    private static final double GRID_SIZE = 100;

    private final GoogleMap map;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<T>();
    private ClusterRenderer<T> renderer;
    private float previousZoom = -1;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterInfoWindowClickListener<T> onClusterInfoWindowClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this(context, map, new MarkerManager(map));
    }

    public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        this.map = map;
        this.markers = markerManager.newCollection();
        this.clusterMarkers = markerManager.newCollection();
        this.renderer = new DefaultClusterRenderer<T>(context, map, this);
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void setRenderer(ClusterRenderer<T> view) {
        renderer.onRemove();
        renderer = view;
        renderer.onAdd();
        renderer.setOnClusterClickListener(onClusterClickListener);
        renderer.setOnClusterInfoWindowClickListener(onClusterInfoWindowClickListener);
        renderer.setOnClusterItemClickListener(onClusterItemClickListener);
        renderer.setOnClusterItemInfoWindowClickListener(onClusterItemInfoWindowClickListener);
        cluster();
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    /** Groups the items for the current zoom and hands the clusters to the renderer. */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        double world = 256.0 * Math.pow(2, zoom);
        Map<String, StaticCluster<T>> cells = new LinkedHashMap<String, StaticCluster<T>>();
        synchronized (items) {
            for (T item : items) {
                LatLng p = item.getPosition();
                double x = (p.longitude + 180.0) / 360.0 * world;
                double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, p.latitude))));
                double y = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
                String key = (long) Math.floor(x / GRID_SIZE) + ":" + (long) Math.floor(y / GRID_SIZE);
                StaticCluster<T> cluster = cells.get(key);
                if (cluster == null) {
                    cluster = new StaticCluster<T>();
                    cells.put(key, cluster);
                }
                cluster.add(item);
            }
        }
        Set<StaticCluster<T>> clusters = new LinkedHashSet<StaticCluster<T>>(cells.values());
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (previousZoom != cameraPosition.zoom) {
            previousZoom = cameraPosition.zoom;
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (renderer instanceof DefaultClusterRenderer) {
            return ((DefaultClusterRenderer<T>) renderer).onMarkerClick(marker);
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (renderer instanceof DefaultClusterRenderer) {
            ((DefaultClusterRenderer<T>) renderer).onInfoWindowClick(marker);
        }
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
        renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterInfoWindowClickListener(OnClusterInfoWindowClickListener<T> listener) {
        onClusterInfoWindowClickListener = listener;
        renderer.setOnClusterInfoWindowClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        onClusterItemInfoWindowClickListener = listener;
        renderer.setOnClusterItemInfoWindowClickListener(listener);
    }

    /** A cluster whose position is the mean of its items. */
    static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> members = new ArrayList<T>();
        private double latSum, lngSum;

        void add(T item) {
            members.add(item);
            latSum += item.getPosition().latitude;
            lngSum += item.getPosition().longitude;
        }

        @Override
        public LatLng getPosition() {
            return new LatLng(latSum / members.size(), lngSum / members.size());
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }
    }
}
