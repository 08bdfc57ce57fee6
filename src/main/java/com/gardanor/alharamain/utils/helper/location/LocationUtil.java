/*
 * Gets the device position through a callback. getLocation first checks that the GPS provider is
 * on and, if not, asks Play services whether settings can be resolved. Next it checks permission,
 * then subscribes to high-accuracy updates and stops after the first fix. getLastSavedLocation
 * returns the network provider's cached fix without waiting. One update subscription is kept at a
 * time: it is cancelled before a new one starts and after each delivered fix.
 */
package com.gardanor.alharamain.utils.helper.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Subscription;

public class LocationUtil {

    private LocationManager locationManager;
    /**
     * The active update stream from getLocation, held so it can be cancelled.
     */
    private Subscription subscription;
    private Context context;



    public LocationUtil(Context context) {
        this.context = context;

        locationManager = (LocationManager) context.getSystemService(Context.
                LOCATION_SERVICE);
    }

    /**
     * Reports whether the GPS provider is enabled.
     */
    private boolean checkLocationManagerNetworkProviderIsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Order matters: the settings check comes first, so with GPS off only the settings flow runs
     * and no permission request is made in that call.
     */
    public void getLocation(GetCurrentLocationCallback callback) {
        if (!checkLocationManagerNetworkProviderIsEnabled()) {
            buildAlertMessageNoGps(callback);
        } else {
            // Either fine or coarse permission is enough; the caller is asked only when both are
            // missing.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callback.askForPermission();
            } else {
                // Zero interval, fastest interval and displacement ask for a fix as soon as one is
                // available; only the first is used.
                LocationRequest request = LocationRequest.create() //standard GMS LocationRequest
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(0).setFastestInterval(0).setMaxWaitTime(0)
                        .setSmallestDisplacement(0).setMaxWaitTime(0);

                // Cancels any earlier subscription so repeated calls do not leave several streams
                // running.
                stopTracking();
                subscription = new ReactiveLocationProvider(context)
                        .getUpdatedLocation(request)
                        .subscribe(location -> {
                            callback.getCurrentLocationSuccess(location.getLatitude(),location.getLongitude());
                            // Unsubscribing after the first fix makes this a one-shot lookup.
                            stopTracking();
                        }, e -> {
                            // Errors are only logged; the callback is not told, so the caller
                            // receives nothing.
                            Log.e("Location error","Error");
                        });
            }
        }
    }

    public void getLastSavedLocation(GetCurrentLocationCallback callback) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
         callback.askForPermission();
        }else {
            // The cached fix may be stale and no new lookup is started; if none exists the
            // callback gets nothing.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // no cached location is available yet
            if (location == null) {
                return;
            }
            callback.getCurrentLocationSuccess(location.getLatitude(),location.getLongitude());
        }
    }

    private void stopTracking() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
    /**
     * Shows no dialog itself: it checks location settings through Play services and passes a
     * resolvable status to the caller, which can start the resolution.
     */
    private void buildAlertMessageNoGps(GetCurrentLocationCallback callback) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                }).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is needed only for this one check, so it is disconnected as soon as
                // the result arrives.
                googleApiClient.disconnect();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                // Only a resolvable failure is reported; if settings are satisfied or cannot be
                // changed, the callback gets nothing and no location is requested.
                if(status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED){
                    callback.askForGPS(status);

                }
            }
        });
    }
}
