/*
 * Has two modes, chosen by whether the "map" extra is present. With a point, the activity shows
 * its marker, hides the centre pin and save button, and logs the opening. Without one, it centres
 * on the current mosque, and the save button opens a naming dialog. The point under the camera
 * centre is then stored with that name, and the activity finishes. The map arrives asynchronously
 * in onMapReady, which sets map, and saving checks map before it opens the dialog.
 */
package com.gardanor.alharamain.ui.places;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.utils.helper.DialogUtil;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows one place (the "map" extra, a MapPoints) as a marker. Without the extra the user moves the
 * map under the centre pin and saves that point, with a name, as a favourite of the current mosque.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_pin)
    ImageView ivPin;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.content)
    LinearLayout content;
    private LocalRepo localRepo;
    /**
     * Null until onMapReady runs. Both the save click and savePlace read the camera from it.
     */
    private GoogleMap map;
    /**
     * Null means add mode.
     */
    private MapPoints point;
    /**
     * Kept so that savePlace can dismiss the dialog after storing the place.
     */
    private Dialog saveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        point = (MapPoints) getIntent().getSerializableExtra("map");
        updateToolbar(toolbar);
        toolbar.setTitle(point != null ? point.getName() : getString(R.string.add_place));
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        // In view mode the pin and save button are hidden, so there is no way to save.
        if (point != null) {
            ivPin.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            analyticsFactory.onLocationOpened(point);
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /**
     * A given place gets a marker and the camera; otherwise the camera starts on the mosque.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        LatLng target;
        if (point != null) {
            target = point.getPosition();
            map.addMarker(new MarkerOptions().position(target).title(point.getName()));
        } else if (localRepo.getMsjedType() == Constants.MASJED_NABWY) {
            target = new LatLng(24.467191, 39.611099);
        } else {
            target = new LatLng(21.4225, 39.8262);
        }
        // Zoom 17 with no animation. In add mode, the pin's spot is this target until the user
        // moves the map.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 17));
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Clicks before the map is ready do nothing, which protects savePlace from a null map.
        if (map == null) return;
        saveDialog = DialogUtil.showSavePlaceDialog(this, this::savePlace);
        saveDialog.show();
    }

    /**
     * The dialog calls this only with a non-empty name. The point is the camera centre.
     */
    private void savePlace(String name) {
        // The camera target is the point under the centre pin.
        LatLng target = map.getCameraPosition().target;
        // The place gets two marker drawables, the current mosque, false for the boolean flag, and
        // today's date formatted in the default locale.
        MapPoints place = new MapPoints(target.latitude, target.longitude, name, R.drawable.ic_location_marker,
                R.drawable.ic_location_marker_blank, localRepo.getMsjed(), false, DateFormat.getDateInstance().format(new Date()));
        localRepo.storePoint(place);
        analyticsFactory.onLocationSaved(place);
        saveDialog.dismiss();
        Toast.makeText(this, R.string.place_saved, Toast.LENGTH_SHORT).show();
        // Finishing returns to the previous screen. FavPlacesActivity reloads on resume, so the
        // new place shows there.
        finish();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Map screen";
    }

    /**
     * Passed to DialogUtil.showSavePlaceDialog, which calls onSave with the name the user typed.
     */
    public interface SavePlaceListener {
        void onSave(String name);
    }
}
