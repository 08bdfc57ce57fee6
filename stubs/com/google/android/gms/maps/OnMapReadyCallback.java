// Plain stand-in for the Google Maps Android API (play-services-maps needs Play services on a
// device, so no real map ever becomes ready here): told when the map of a
// SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
