/*
 * Follows My trip to the experiences list, opens two entries by row position, and checks that the
 * place of one entry reaches the map screen. The entry page starts DisplayLocationActivity with a
 * MapPoints under "map" and its title under "tittle". The test then starts the map screen with
 * that same intent and reads the GoogleMap the fragment hands back, so the marker and camera are
 * compared with exactly what was sent.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.models.Exp;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.content.madina.Btn10Activity;
import com.gardanor.alharamain.ui.content.madina.Btn4Activity;
import com.gardanor.alharamain.ui.places.DisplayLocationActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** My trip -> experiences -> an experience page -> its places on the map. */
@RunWith(RobolectricTestRunner.class)
public class TripExperiencesTest {

    @Test
    public void experiencePageShowsItsPlaceOnTheMap() {
        mosque(Constants.MASJED_NABWY);
        MyTripActivity trip = start(MyTripActivity.class);
        click(trip, R.id.btnTripExp);
        TripExpActivity list = next(trip, TripExpActivity.class);
        // Row positions count from zero while the string names count from one, so position 4 shows
        // nabwy_exp5 and position 10 shows nabwy_exp11.
        clickItem(list, R.id.rv_exp, 4);
        Btn4Activity library = next(list, Btn4Activity.class);
        assertEquals(string(R.string.nabwy_exp5), library.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());

        clickItem(list, R.id.rv_exp, 10);
        Btn10Activity page = next(list, Btn10Activity.class);
        click(page, R.id.btn_location1);
        Intent toMap = started(page, DisplayLocationActivity.class);
        MapPoints point = (MapPoints) toMap.getSerializableExtra("map");
        // Doubles are compared within 1e-9. The latitude sent must be the one in Exp.EXP_ITEMS at
        // the same index as the tapped row.
        assertEquals(Exp.EXP_ITEMS[10].getLat(), point.getLat(), 1e-9);
        assertEquals(string(R.string.nabwy_exp11), toMap.getStringExtra("tittle"));
        DisplayLocationActivity map = start(DisplayLocationActivity.class, toMap);
        assertEquals(string(R.string.nabwy_exp11), map.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        // A one-element array lets the callback below store the map, because a lambda can only
        // capture effectively final locals.
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        // getMapAsync delivers the map through the main looper. Without idling it, shown[0] would
        // still be null on the next line.
        ShadowLooper.idleMainLooper();
        Marker marker = shown[0].getMarkers().get(0);
        assertEquals(point.getLng(), marker.getPosition().longitude, 1e-9);
        assertEquals(string(R.string.nabwy_exp11), marker.getTitle());
        // The camera must be centred on the point's latitude, not only carry a marker there.
        assertEquals(point.getLat(), shown[0].getCameraPosition().target.latitude, 1e-9);
    }
}
