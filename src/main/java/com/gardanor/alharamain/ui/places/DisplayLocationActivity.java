/*
 * Shows one point from the "map" extra on a Google map, with its own marker icon. The toolbar
 * shows the "tittle" extra. The map fragment loads asynchronously, and the marker and camera are
 * set only in onMapReady. The screen is view-only and stores nothing.
 */
package com.gardanor.alharamain.ui.places;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.MapPoints;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one point ("map", a MapPoints) on the map with its marker, the camera on it; "tittle" is
 * the toolbar title.
 */
public class DisplayLocationActivity extends BaseActivity implements OnMapReadyCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_location);
        // Must run before the toolbar is used, since the toolbar field is filled here.
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        // The toolbar's first child gets the back click.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The point is read from the intent only once the map is ready. Its position, name and
        // icon resource become the marker.
        MapPoints point = (MapPoints) getIntent().getSerializableExtra("map");
        googleMap.addMarker(new MarkerOptions()
                .position(point.getPosition())
                .title(point.getName())
                .icon(BitmapDescriptorFactory.fromResource(point.getIcon())));
        // Centres the camera on the point at zoom level 17, without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point.getPosition(), 17));
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Display location screen";
    }
}
