/*
 * Shows the Qibla bearing and distance and keeps a needle pointed along it. showQibla sets bearing
 * from a saved or freshly found location, each rotation-vector reading sets heading, and
 * turnNeedle combines the two whenever either changes. A saved location is shown at once, and
 * findLocation then asks LocationUtil for a fix, retrying after a permission grant or after
 * location is enabled. The sensor listener lives from onResume to onPause, so readings arrive only
 * while the screen is in front.
 */
package com.gardanor.alharamain.ui.home.sala;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Pray;
import com.gardanor.alharamain.utils.helper.location.GetCurrentLocationCallback;
import com.gardanor.alharamain.utils.helper.location.LocationUtil;
import com.google.android.gms.common.api.Status;
import com.google.maps.model.LatLng;

/**
 * The Qibla direction from the device's location: a needle turned to the Kaaba's bearing (less the
 * device's heading when a rotation sensor reports one), with the prayer the screen was opened for
 * (extra "pray", may be null; the callers also pass the day's "pray_response").
 */
public class QiblaActivity extends BaseActivity implements SensorEventListener {

    /**
     * The Kaaba's latitude and longitude in degrees, the target of both the bearing and the
     * distance.
     */
    private static final double KAABA_LAT = 21.422487;
    private static final double KAABA_LNG = 39.826206;
    /**
     * Indexed by Pray.getIndex(), from 0 (fajr) to 5 (eshha); an index of 6 or more hides the
     * prayer row.
     */
    private static final int[] TITLES = {R.string.text_fajr, R.string.text_shoroq, R.string.text_duhr,
            R.string.text_asr, R.string.text_maghrb, R.string.text_eshha};

    private View content;
    private ImageView ivNeedle;
    private TextView tvDirection;
    private TextView tvDistance;
    private SensorManager sensorManager;
    private LocalRepo localRepo;
    /** The Kaaba's bearing from the device, degrees from north; NaN until a location is known. */
    private float bearing = Float.NaN;
    /**
     * Device heading in degrees, from -180 to 180. It stays 0 until the first reading, so without
     * a sensor the needle shows the plain bearing.
     */
    private float heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla);
        content = findViewById(R.id.content);
        ivNeedle = findViewById(R.id.iv_qibla_needle);
        tvDirection = findViewById(R.id.tv_qibla_direction);
        tvDistance = findViewById(R.id.tv_qibla_distance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_qibla);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        localRepo = new LocalRepoImpl(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        Pray pray = getIntent().getParcelableExtra("pray");
        // The prayer row shows only for a non-null pray with an index in TITLES. When getImg is
        // null, the layout's image stays.
        if (pray != null && pray.getIndex() < TITLES.length) {
            ((TextView) findViewById(R.id.tv_qibla_sala)).setText(getString(TITLES[pray.getIndex()]) + "  " + pray.getTime());
            if (pray.getImg() != null)
                ((ImageView) findViewById(R.id.iv_qibla_sala_img)).setImageResource(pray.getImg());
        } else {
            findViewById(R.id.view_qibla_sala).setVisibility(View.GONE);
        }

        // The last saved place shows a direction at once; a fresh fix replaces it.
        LatLng last = localRepo.getLastLocation();
        // A stored 0,0 counts as no saved place, so the direction waits for the fix.
        if (last.lat != 0 || last.lng != 0) showQibla(last.lat, last.lng);
        findLocation();
    }

    private void findLocation() {
        new LocationUtil(this).getLocation(new GetCurrentLocationCallback() {
            @Override
            public void getCurrentLocationSuccess(double latitude, double longitude) {
                // The fix is saved before it is shown, so the next visit starts from it.
                localRepo.saveLastLocation(new LatLng(latitude, longitude));
                showQibla(latitude, longitude);
            }

            @Override
            public void askForPermission() {
                // Request code 111 is matched in onRequestPermissionsResult, which calls
                // findLocation again once access is granted.
                ActivityCompat.requestPermissions(QiblaActivity.this, Constants.MAP_PERMISSIONS, 111);
            }

            @Override
            public void askForGPS(Status status) {
                // Opens the dialog to turn on location, and the result returns to onActivityResult
                // under 1000. If the dialog cannot open, the failure is ignored and any saved
                // direction stays shown.
                try {
                    status.startResolutionForResult(QiblaActivity.this, 1000);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries only when the first requested permission is granted; a denial asks nothing more.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            findLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled location dialog does not retry.
        if (requestCode == 1000 && resultCode == RESULT_OK) findLocation();
    }

    private void showQibla(double latitude, double longitude) {
        Location here = new Location("");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        Location kaaba = new Location("");
        kaaba.setLatitude(KAABA_LAT);
        kaaba.setLongitude(KAABA_LNG);
        // bearingTo returns -180 to 180 degrees east of true north. Adding 360 and taking the
        // remainder maps this to 0 to 360, so -60 becomes 300 and 45 stays 45.
        bearing = (here.bearingTo(kaaba) + 360) % 360;
        tvDirection.setText(getString(R.string.qibla_direction, bearing));
        // distanceTo gives metres, which are divided by 1000 and rounded to whole kilometres. For
        // example, 1,234,567 m shows as 1235.
        tvDistance.setText(getString(R.string.qibla_distance, Math.round(here.distanceTo(kaaba) / 1000)));
        turnNeedle();
    }

    private void turnNeedle() {
        // The needle turns by bearing less heading because the image turns with the device. Facing
        // 90 with a bearing of 120 puts it 30 degrees clockwise of the phone's top. Until a
        // location sets bearing, sensor readings do not move it.
        if (!Float.isNaN(bearing)) ivNeedle.setRotation(bearing - heading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a rotation-vector sensor, no listener is registered and heading stays 0.
        Sensor rotation = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so no readings arrive while
        // the screen is hidden.
        if (sensorManager != null) sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // New arrays are made per event. The rotation vector becomes a 3x3 matrix, and
        // getOrientation puts the azimuth in radians, from -π to π, at index 0.
        float[] matrix = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        SensorManager.getOrientation(matrix, orientation);
        // The azimuth is converted to degrees so that it can be subtracted from bearing in
        // turnNeedle.
        heading = (float) Math.toDegrees(orientation[0]);
        turnNeedle();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Qibla Screen";
    }
}
