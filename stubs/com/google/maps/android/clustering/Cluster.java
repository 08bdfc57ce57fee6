// Part of a small working replacement for the marker clustering of android-maps-utils (it is not
// on the class path: it needs the real maps), running over the map stand-in: items close together
// at the camera's zoom, shown as one marker at their mean position.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
