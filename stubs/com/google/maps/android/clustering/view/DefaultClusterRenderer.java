// Part of a small working replacement for the marker clustering of android-maps-utils (it is not
// on the class path: it needs the real maps), running over the map stand-in: draws the clusters
// as markers on the map, replacing the ones it drew before. A cluster of fewer than 4 items shows
// each item as a marker (position, title and snippet from the item); a bigger one is one marker
// titled with its size. Subclasses adjust the marker options before each marker is added
// (onBeforeClusterItemRendered / onBeforeClusterRendered) and see each item's marker after
// (onClusterItemRendered). A click on an item's marker goes to the item-click listener.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private final GoogleMap map;
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    private final List<Marker> clusterMarkers = new ArrayList<>();
    private ClusterManager.OnClusterItemClickListener<T> onItemClick;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        onItemClick = listener;
    }

    /** Replaces the markers drawn so far with those of these clusters (called by ClusterManager). */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        onRemove();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    itemMarkers.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            } else {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition())
                        .title(String.valueOf(cluster.getSize()));
                onBeforeClusterRendered(cluster, options);
                clusterMarkers.add(map.addMarker(options));
            }
        }
    }

    /** Takes this renderer's markers off the map (called by ClusterManager). */
    public void onRemove() {
        for (Marker marker : itemMarkers.keySet()) marker.remove();
        for (Marker marker : clusterMarkers) marker.remove();
        itemMarkers.clear();
        clusterMarkers.clear();
    }

    /** A click on one of this renderer's markers: true when the item-click listener took it. */
    public boolean onMarkerClick(Marker marker) {
        T item = itemMarkers.get(marker);
        return item != null && onItemClick != null && onItemClick.onClusterItemClick(item);
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }
}
