/*
 * Shows a map on which the user picks a location. When the map is ready and location permission is
 * held, it shows the locate button and animates to the device's current position; otherwise it
 * asks for permission. A permission result (request code 111) or an accepted location-settings
 * dialog (request code 1000) requests the map again, so onMapReady repeats its check. The
 * add-location button returns the camera centre under the LAT and LNG extra keys with RESULT_OK
 * and finishes.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.location.GetCurrentLocationCallback;
import com.gardanor.alharamain.utils.helper.location.LocationUtil;

public class CommerceMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Callers read the picked latitude and longitude from the result intent with these two keys.
     */
    public static String LAT = "pet_lat";
    public static String LNG = "pet_lng";
    /**
     * Stays null until onMapReady runs, which is why the add-location click checks it before
     * reading the camera.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commerce_map);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        ((View)toolbar.getChildAt(0)).setOnClickListener(view -> onBackPressed());
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called once the map can be used; later getMapAsync calls in the result
        // handlers reuse this path.
        mapFragment.getMapAsync(this);
    }


    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d("heloo", "hello");
        mMap = googleMap;

        // Without permission the locate button stays hidden and no location lookup starts until
        // the permission result arrives.
        if (hasMapsPermission()) {
            location.show();
            getMyLocation();
        } else {
            requestMapsPermission();
        }
    }

    private void getMyLocation() {
        // The check is repeated here because the floating button calls this method directly, not
        // only through onMapReady.
        if (!GeneralUtils.checkPermission(this, Constants.MAP_PERMISSIONS)) {
            Log.e("prem", "noperm");
            requestMapsPermission();
        } else{
            Log.e("prem", "hasperm");
            LocationUtil locationUtil = new LocationUtil(this);
            // Success moves the camera, a missing permission re-requests it, and a disabled
            // location setting opens the system resolution dialog, whose outcome reaches
            // onActivityResult under code 1000.
            locationUtil.getLocation(new GetCurrentLocationCallback() {
                @Override
                public void getCurrentLocationSuccess(double lat, double lng) {
                    moveCamera(lat, lng, true);
                }

                @Override
                public void askForPermission() {
                    requestMapsPermission();
                }

                @Override
                public void askForGPS(Status status) {
                    try {
                        // If the dialog cannot be started, the exception is dropped and the camera
                        // simply stays where it is.
                        status.startResolutionForResult(CommerceMapActivity.this,
                                1000);
                    } catch (IntentSender.SendIntentException e) {
                        //ignore here
                    }
                }
            });
        }
    }

    private void moveCamera(double lat, double lng, boolean animate) {

        // Anything drawn on the map is removed before the camera moves to the new position.
        mMap.clear();
        // Centres on the given point at zoom level 14.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14);
        // The location callback passes true, so finding the device position pans smoothly instead
        // of jumping.
        if (animate)
            mMap.animateCamera(cameraUpdate);
        else
            mMap.moveCamera(cameraUpdate);
    }

    private void requestMapsPermission() {
        // Request code 111 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this,
                Constants.MAP_PERMISSIONS,
                111
        );
    }

    private boolean hasMapsPermission() {
        return GeneralUtils.checkPermission(this, Constants.MAP_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant array is ignored and permission is re-checked directly; if it is still denied,
        // nothing happens.
        if (requestCode == 111 && hasMapsPermission()) {
            // Requesting the map again makes onMapReady run, which now finds permission and starts
            // the location lookup.
            mapFragment.getMapAsync(this);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1000 is the one passed to startResolutionForResult in the askForGPS callback.
        if (requestCode == 1000) {
            // On RESULT_OK the map is requested again, so onMapReady repeats its own permission
            // check as well.
            if (resultCode == Activity.RESULT_OK)
                mapFragment.getMapAsync(this);
            // The location lookup runs again only when the dialog was accepted and permission is
            // held.
            if (resultCode == Activity.RESULT_OK && hasMapsPermission()) {
                location.show();
                getMyLocation();
            }
        }
    }

    @OnClick({R.id.btn_add_location, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The camera target is the map centre, not the device position: if the user pans away
            // after locating, the centre they panned to is returned.
            case R.id.btn_add_location:
                // A press before the map is ready is ignored and the screen stays open.
                if(mMap != null) {
                    LatLng target = mMap.getCameraPosition().target;
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(CommerceMapActivity.LAT, target.latitude);
                    returnIntent.putExtra(CommerceMapActivity.LNG, target.longitude);
                    setResult(Activity.RESULT_OK,returnIntent);
                    finish();
                }
                break;
            case R.id.fab:
                // The floating button re-centres on the device's current position.
                getMyLocation();
                break;
        }
    }
}
