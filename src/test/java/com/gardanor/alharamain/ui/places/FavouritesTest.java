/*
 * Checks favourite places for Madinah: listing and removing them, opening one on the map, and
 * adding a new one through the map's name dialog. It also checks the analytics events logged when
 * a place is opened or saved. setUp stores the language and mosque before each test. It registers
 * one interceptor that captures events into a static map, and event() polls that map because
 * logging happens on other threads. The map itself is obtained through PickerTest.map.
 */
package com.gardanor.alharamain.ui.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Favourite places and adding a place on the map (Madinah, Arabic). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalRepoImpl repo;
    /** The analytics events by name, as Firebase hands them to its interceptor (which sends none). */
    private static Map<String, Bundle> events;

    @Before
    public void setUp() {
        // Stores the first entry of Language.languages as the app language.
        new LocaleHelperImpl(app).setLanguage(Language.languages[0]);
        repo = new LocalRepoImpl(app);
        repo.setMsjedType(Constants.MASJED_NABWY);
        // events is static, so the interceptor registered on the first setUp keeps writing into
        // the same map in later tests. Clearing it keeps one test's events from satisfying the
        // next test's wait.
        if (events == null) { // Firebase keeps the first interceptor and takes no other
            events = new ConcurrentHashMap<>();
            AppMeasurementSdk.getInstance(app).setEventInterceptor((origin, name, params, time) -> events.put(name, params));
        }
        events.clear();
    }

    /** Firebase logs on its own threads. */
    private Bundle event(String name) throws InterruptedException {
        // Polls every 10 ms, up to 500 times (about 5 s), then asserts, so a missing event fails
        // instead of returning null.
        for (int i = 0; i < 500 && !events.containsKey(name); i++) Thread.sleep(10);
        assertTrue(events.containsKey(name));
        return events.get(name);
    }

    /**
     * Unlike Phone.row, this does no layout of its own and relies on setup having laid the list
     * out.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks, then runs the pending main-looper tasks so listeners and dialogs have settled before
     * the next check.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) titles.add(marker.getTitle());
        return titles;
    }

    @Test
    public void favouritesListTheMosquesPlacesRemoveOneAndOpenOneOnTheMap() throws Exception {
        // Two places stored for NABWI_HARAM. Deleting row 0 should leave one, and the repository's
        // remaining point should be the second, so the delete is stored and works by position.
        repo.storePoint(new MapPoints(24.468, 39.612, "فندقي", R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank, Constants.NABWI_HARAM));
        repo.storePoint(new MapPoints(24.466, 39.610, "المطعم", R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank, Constants.NABWI_HARAM));
        FavPlacesActivity favourites = Robolectric.buildActivity(FavPlacesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rv_places);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("المطعم", repo.getSavedPoints(Constants.NABWI_HARAM).get(0).getName());

        // Tapping the remaining row starts MapActivity. Built from that intent, it should title
        // the toolbar and put a single marker with the place's name, centre the camera on the
        // place, and hide save.
        tapRow(list, 0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        MapActivity place = Robolectric.buildActivity(MapActivity.class, open).setup().get();
        assertEquals("المطعم", ((androidx.appcompat.widget.Toolbar) place.findViewById(R.id.toolbar)).getTitle().toString());
        GoogleMap map = PickerTest.map(place);
        assertEquals(List.of("المطعم"), titles(map));
        assertEquals(new LatLng(24.466, 39.610), map.getCameraPosition().target);
        assertEquals(View.GONE, place.findViewById(R.id.btn_save).getVisibility());
        Bundle logged = event("point_opened");
        // A 1e-9 tolerance allows only floating-point rounding in the logged coordinates.
        assertEquals(24.466, logged.getDouble("lat"), 1e-9);
        assertEquals(39.610, logged.getDouble("long"), 1e-9);
    }

    @Test
    public void aPlaceAddedOnTheMapNeedsANameAndThenIsAFavourite() throws Exception {
        MapActivity add = Robolectric.buildActivity(MapActivity.class).setup().get();
        GoogleMap map = PickerTest.map(add);
        // With no place in the intent, the map is expected to open centred on these coordinates.
        assertEquals(new LatLng(24.467191, 39.611099), map.getCameraPosition().target);
        map.performCameraMove(new LatLng(24.4650, 39.6140), 18); // the user moves the map under the pin
        tap(add.getWindow().getDecorView(), R.id.btn_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty name should set the required error and save nothing.
        tap(dialog.getWindow().getDecorView(), R.id.btn_submit);
        EditText name = dialog.findViewById(R.id.et_cancel_reason);
        assertEquals(add.getString(R.string.required), name.getError().toString());
        assertTrue(repo.getSavedPoints(Constants.NABWI_HARAM).isEmpty());

        // After naming, submit should finish the screen and log point_saved. The logged
        // coordinates are the camera target after the move (24.4650, 39.6140), not the opening
        // one.
        name.setText("فندقي");
        tap(dialog.getWindow().getDecorView(), R.id.btn_submit);
        assertTrue(add.isFinishing());
        Bundle logged = event("point_saved");
        assertEquals(24.4650, logged.getDouble("lat"), 1e-9);
        assertEquals(39.6140, logged.getDouble("long"), 1e-9);
        FavPlacesActivity favourites = Robolectric.buildActivity(FavPlacesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rv_places);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_tittle);
        assertEquals("فندقي", title.getText().toString());
        MapPoints saved = repo.getSavedPoints(Constants.NABWI_HARAM).get(0);
        // The saved point's position should equal that moved camera target.
        assertEquals(new LatLng(24.4650, 39.6140), saved.getPosition());
    }
}
