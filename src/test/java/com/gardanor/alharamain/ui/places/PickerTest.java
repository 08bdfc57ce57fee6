/*
 * Drives CommerceMapActivity under Robolectric through its location-picking flow. The screen is
 * opened with a title extra and asks for location permission. Once permission is granted it shows
 * its fab and centres the map on a simulated GPS fix. After the camera is moved, the screen
 * finishes with the camera's target as its result. The static helpers are shared: map pulls the
 * GoogleMap out of the screen's map fragment, and fix, which PlacesTest imports, pushes a location
 * through the shadow LocationManager. Both idle the main looper before returning, so the callbacks
 * they trigger have run by the next assertion.
 */
package com.gardanor.alharamain.ui.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.ui.services.madina.CommerceMapActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The location picker of the visitor report (CommerceMapActivity) on the map stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getMapAsync answers through a callback, so the map is caught in a one-slot array the lambda
     * can write to. Idling the looper lets the callback run; without it the method returns null.
     */
    static GoogleMap map(androidx.fragment.app.FragmentActivity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** A fix from the GPS, as the device reports it. */
    static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the listeners registered with the shadow manager, and
        // the idle after it runs their main-thread callbacks before fix returns.
        shadowOf(manager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickerAsksForLocationCentresOnTheFixAndReturnsTheChosenPoint() {
        // Enabled before setup, so the provider is already on when the screen starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(app, CommerceMapActivity.class).putExtra("tittle", "Report location");
        CommerceMapActivity screen = Robolectric.buildActivity(CommerceMapActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The screen's permission request must carry request code 111, the same code handed back
        // to its result callback below.
        assertEquals(111, asked.requestCode);

        shadowOf(app).grantPermissions(Constants.MAP_PERMISSIONS);
        // Robolectric does not answer the request itself, so after the grant the result callback
        // is called directly with two granted codes.
        screen.onRequestPermissionsResult(111, Constants.MAP_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        fix(24.4700, 39.6100);
        GoogleMap map = map(screen);
        // The camera sits exactly on the fix, so the LatLng is compared for plain equality.
        assertEquals(new LatLng(24.4700, 39.6100), map.getCameraPosition().target);

        // Moves the camera target away from the fix, so the returned point proves the result
        // follows the camera and not the fix.
        map.performCameraMove(new LatLng(24.4685, 39.6112), 16); // the user drags the map
        screen.findViewById(R.id.btn_add_location).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // Extras are read with a default of 0 and compared within 1e-9, so a missing extra fails
        // instead of passing by chance.
        assertEquals(24.4685, result.getDoubleExtra(CommerceMapActivity.LAT, 0), 1e-9);
        assertEquals(39.6112, result.getDoubleExtra(CommerceMapActivity.LNG, 0), 1e-9);
    }
}
