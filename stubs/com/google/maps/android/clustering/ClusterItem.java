// Part of a small working replacement for the marker clustering of android-maps-utils (it is not
// on the class path: it needs the real maps), running over the map stand-in: an item placed on the
// map, one marker (or part of a cluster).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
