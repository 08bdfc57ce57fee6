// Plain stand-in for the Google Maps Android API (play-services-maps needs Play services on a
// device, so no real map ever becomes ready here): the map of a SupportMapFragment. It keeps the
// markers, the camera position, the map type, the UI settings and the listeners the app sets; a
// camera move by the app ends, like a real map's, with the camera-idle listener (posted to the
// main thread).
// A host or a test plays the user through:
//   getMarkers()                          the markers on the map now;
//   performMarkerClick(marker)            a tap on a marker: the marker-click listener, and unless
//                                         it returns true, the marker's info window opens (any
//                                         other one closes, with the close listener) and the
//                                         camera centres on it;
//   performMapClick(latLng)               a tap on the map: an open info window closes, with the
//                                         info-window-close listener;
//   performCameraMove(target, zoom)       a drag or pinch: the camera moves, then camera idle.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraIdleListener onCameraIdle;
    private OnMarkerClickListener onMarkerClick;
    private OnInfoWindowCloseListener onInfoWindowClose;
    /** The fragment's view redraws on every change. */
    Runnable onChange;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        changed();
    }

    public int getMapType() {
        return mapType;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        onInfoWindowClose = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        changed();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) marker.remove();
        changed();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        changed();
        main.post(this::cameraIdle);
    }

    /** Ends where moveCamera would; the stand-in draws no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void performMarkerClick(Marker marker) {
        if (onMarkerClick != null && onMarkerClick.onMarkerClick(marker)) return;
        closeInfoWindow(marker);
        marker.showInfoWindow();
        performCameraMove(marker.getPosition(), camera.zoom);
    }

    public void performMapClick(LatLng point) {
        closeInfoWindow(null);
        changed();
    }

    public void performCameraMove(LatLng target, float zoom) {
        camera = new CameraPosition(target, zoom);
        changed();
        cameraIdle();
    }

    private void closeInfoWindow(Marker except) {
        for (Marker m : new ArrayList<>(markers)) {
            if (m != except && m.isInfoWindowShown()) {
                m.hideInfoWindow();
                if (onInfoWindowClose != null) onInfoWindowClose.onInfoWindowClose(m);
            }
        }
    }

    private void cameraIdle() {
        if (onCameraIdle != null) onCameraIdle.onCameraIdle();
    }

    private void changed() {
        if (onChange != null) onChange.run();
    }
}
