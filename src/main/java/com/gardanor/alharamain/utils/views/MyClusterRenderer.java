/*
 * Renders clustered map points with one shared marker icon, either a bitmap or a drawable resource
 * depending on the constructor used. It also tags each item marker with its point's id so the id
 * can be read back from the marker.
 */
package com.gardanor.alharamain.utils.views;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.gardanor.alharamain.data.models.MapCategory;
import com.gardanor.alharamain.data.models.MapPoints;

public class MyClusterRenderer extends DefaultClusterRenderer<MapPoints> {

    private Bitmap bitmap;
    private MapCategory mapCategory;
    /**
     * Set only by the resource constructor; used when bitmap is null.
     */
    private int markerIcon;
    private Context context;

    public MyClusterRenderer(Context context, GoogleMap map, ClusterManager<MapPoints> clusterManager, MapCategory mapCategory, Bitmap bitmap) {
        super(context, map, clusterManager);
        this.mapCategory = mapCategory;
        this.bitmap = bitmap;
        this.context = context;
    }
    public MyClusterRenderer(Context context, GoogleMap map, ClusterManager<MapPoints> clusterManager, MapCategory mapCategory, int marker) {
        super(context, map, clusterManager);
        this.mapCategory = mapCategory;
        this.markerIcon = marker;
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(MapPoints item, MarkerOptions markerOptions) {
        // The bitmap constructor leaves markerIcon at 0 and the resource constructor leaves bitmap
        // null, so this null check picks whichever was supplied.
        if (bitmap == null) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIcon));
        }else{
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    @Override
    protected void onClusterItemRendered(MapPoints clusterItem, Marker marker) {
        // With this tag, code that holds only a Marker, such as a click listener, can find the
        // matching point.
        marker.setTag(clusterItem.getId());
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapPoints> cluster, MarkerOptions markerOptions) {
        // Cluster markers keep the default rendering.
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<MapPoints> listener) {
        super.setOnClusterItemClickListener(listener);
    }
}
