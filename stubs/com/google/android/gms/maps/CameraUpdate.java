// Plain stand-in for the Google Maps Android API (play-services-maps needs Play services on a
// device, so no real map ever becomes ready here): a camera move: the
// position the camera goes to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
