/*
 * Receives a location lookup's result: coordinates, or a request for permission or for GPS.
 */
package com.gardanor.alharamain.utils.helper.location;

import com.google.android.gms.common.api.Status;

public interface GetCurrentLocationCallback {
    void getCurrentLocationSuccess(double latitude, double longitude);

    void askForPermission();

    void askForGPS(Status status);
}
