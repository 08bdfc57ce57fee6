/*
 * Exercises PlacesGuidanceFragment, hosted in a bare AppCompatActivity, together with
 * SearchPlacesActivity and PlaceListAdapter. Requests go to the server started by BackendServer,
 * and RxJava work normally runs at once on the test thread. setUp publishes the server address,
 * sets the language, stores the mosque type and saves the landmark categories in LocalRepoImpl;
 * tearDown restores Rx's schedulers. Tests open the tab with openMapTab and take its map with map,
 * then tap tiles and rows. Because marker images load on Picasso's threads, they use waitFor until
 * the expected marker titles appear. Two tests swap in a TestScheduler to hold network answers
 * back and release them at a chosen moment.
 */
package com.gardanor.alharamain.ui.places;

import static com.gardanor.alharamain.ui.places.PickerTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.adapters.PlaceListAdapter;
import com.gardanor.alharamain.ui.home.tabs.map.PlacesGuidanceFragment;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The map tab, favourites and adding a place (Madinah, Arabic) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests use this repo to pin a place before the tab opens and to check that a favourite was
     * saved.
     */
    private LocalRepoImpl repo;
    /**
     * Set only by openMapTab; later lookups of started activities, permission requests and the
     * tagged sheet go through it, so openMapTab must run first.
     */
    private AppCompatActivity home;

    @Before
    public void setUp() {
        // The server's address is published under alharamain.server before any request in the test
        // is made.
        System.setProperty("alharamain.server", backend.BackendServer.start());
        // Trampoline runs io and main-thread work immediately on the calling thread, so a tap's
        // request and its UI update finish before the tap returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Robolectric does not start the provider here on its own, so Picasso is set up through it
        // by hand.
        Robolectric.setupContentProvider(PicassoProvider.class); // as the manifest starts it
        new LocaleHelperImpl(app).setLanguage(Language.languages[0]);
        repo = new LocalRepoImpl(app);
        repo.setMsjedType(Constants.MASJED_NABWY);
        // as the splash screen stores them
        repo.saveLandMarksCategories(GPHAPIBuilder.getGPHAPI().getCategories("ar").blockingFirst().body());
    }

    @After
    public void tearDown() {
        // Resetting after every test keeps a trampoline, TestScheduler or error handler set by one
        // test from leaking into the next.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs the clock and the main looper until done: marker images come from Picasso's threads,
     * which hand on their results after a delay.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each advancing the main looper 10 ms and sleeping 10 ms, give about
        // five seconds in all. The condition is checked before each round, so one that is already
        // true costs nothing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Checked once more, so a wait that ran out fails here rather than in a later, less clear
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    /** Home's Location tab. */
    private PlacesGuidanceFragment openMapTab() {
        // A plain activity hosts the tab and is kept in home.
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlacesGuidanceFragment tab = PlacesGuidanceFragment.newInstance();
        // commitNow adds the fragment synchronously, so its view exists when this method returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /**
     * Same one-slot pattern as PickerTest.map, except that the map fragment is found in the tab's
     * child fragment manager.
     */
    private static GoogleMap map(PlacesGuidanceFragment tab) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, so callers tap
        // only rows already bound.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The row's category image, which stays null until Picasso delivers it; tests wait on it
     * before tapping that row.
     */
    private static Object icon(RecyclerView list, int position) {
        return ((ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivCategoryImg)).getDrawable();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Titles in the map's own order; callers compare them with List.equals, so both content and
     * order count.
     */
    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) titles.add(marker.getTitle());
        return titles;
    }

    @Test
    public void aTileAndThenTheCategoriesSheetLoadTheirLandmarksAsMarkers() throws Exception {
        PlacesGuidanceFragment tab = openMapTab();
        GoogleMap map = map(tab);
        RecyclerView tiles = tab.getView().findViewById(R.id.rvMapCategories);
        assertEquals(3, tiles.getAdapter().getItemCount()); // toilets, parking, more
        // The first tile's icon must have arrived before the tile is tapped.
        waitFor(() -> icon(tiles, 0) != null);
        tapRow(tiles, 0);
        // Tile 0 yields exactly one landmark, with this title.
        waitFor(() -> titles(map).equals(List.of("دورات مياه رقم 5")));
        // Choosing a category hides the category panel.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.viewCategories).getVisibility());

        // btnCurrentCategory brings the tiles back, and the third tile opens the full category
        // list as a dialog fragment tagged tag.
        tap(tab.getView(), R.id.btnCurrentCategory);
        tapRow(tiles, 2);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tag");
        RecyclerView categories = sheet.getDialog().findViewById(R.id.rvMapCategories);
        ShadowLooper.idleMainLooper();
        assertEquals(2, categories.getAdapter().getItemCount()); // gates, clinics
        waitFor(() -> icon(categories, 0) != null);
        tapRow(categories, 0);
        // Choosing the first category in the sheet replaces the markers with exactly these three,
        // in this order.
        waitFor(() -> titles(map).equals(List.of("باب السلام", "باب جبريل", "باب الملك فهد")));
        // The sheet counts as closed if it is being removed, has lost its dialog or no longer
        // shows it; any of the three passes.
        assertTrue(sheet.isRemoving() || sheet.getDialog() == null || !sheet.getDialog().isShowing());

        // the sheet's X closes it
        tap(tab.getView(), R.id.btnCurrentCategory);
        tapRow(tiles, 2);
        DialogFragment again = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tag");
        Toolbar bar = again.getDialog().findViewById(R.id.toolbar);
        // The toolbar's close button is reached as its ImageButton child rather than by id.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(again.getDialog() == null || !again.getDialog().isShowing());
    }

    @Test
    public void leavingTheTabBeforeTheLandmarksArriveDropsThem() throws Exception {
        // A TestScheduler holds io work until triggerActions, so the landmark request stays
        // pending while the tab is detached.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        RxAndroidPlugins.reset(); // the answer comes through the main looper, as on the device
        List<Throwable> crashes = new ArrayList<>();
        // Errors Rx cannot deliver are collected here instead of being rethrown, so the check
        // below sees them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        PlacesGuidanceFragment tab = openMapTab();
        tapRow(tab.getView().findViewById(R.id.rvMapCategories), 0);
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow(); // the pager drops its view
        // The held answer is released only after the tab's view is gone; an empty crash list shows
        // that its late arrival raised nothing.
        network.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), crashes);

        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow(); // and back
        ShadowLooper.idleMainLooper();
        // After reattaching, the same tile works again, and releasing the new request puts its
        // marker on the fresh map.
        tapRow(tab.getView().findViewById(R.id.rvMapCategories), 0);
        network.triggerActions();
        GoogleMap map = map(tab);
        waitFor(() -> titles(map).equals(List.of("دورات مياه رقم 5")));
    }

    @Test
    public void aMarkerOffersNavigationAndAddingToFavouritesOnce() throws Exception {
        // Pinned before the tab opens; after tile 0 is tapped, the test still waits for exactly
        // one marker.
        repo.storePoint(new MapPoints(24.468, 39.612, "فندقي", R.drawable.ic_location_marker,
                R.drawable.ic_location_marker_blank, Constants.NABWI_HARAM)); // a pinned place has no id
        PlacesGuidanceFragment tab = openMapTab();
        GoogleMap map = map(tab);
        tapRow(tab.getView().findViewById(R.id.rvMapCategories), 0);
        waitFor(() -> map.getMarkers().size() == 1);
        // Clicking the marker shows both the navigation fab and the favourite button.
        map.performMarkerClick(map.getMarkers().get(0));
        View addToFav = tab.getView().findViewById(R.id.btn_add_to_fav);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.fab_navigation).getVisibility());
        assertEquals(View.VISIBLE, addToFav.getVisibility());

        tap(tab.getView(), R.id.fab_navigation);
        Intent navigation = shadowOf(home).getNextStartedActivity();
        // Navigation starts an activity whose data is a google.navigation URI carrying the
        // landmark's latitude and longitude.
        assertEquals("google.navigation:q=24.4661,39.6132", navigation.getDataString());

        tap(tab.getView(), R.id.btn_add_to_fav);
        assertEquals(app.getString(R.string.place_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, addToFav.getVisibility());
        // The favourite is stored under this key in the local repo.
        assertTrue(repo.haveSavedPoint("madinah-toilets-0-ar"));
        // Clicking the same marker again keeps the favourite button hidden, so a landmark cannot
        // be added twice.
        map.performMarkerClick(map.getMarkers().get(0));
        assertEquals(View.GONE, addToFav.getVisibility());
    }

    @Test
    public void myLocationAsksForPermissionOnceThenCentresOnTheFix() throws Exception {
        // Enabled before the tab opens, so the provider is on when location is asked for.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PlacesGuidanceFragment tab = openMapTab();
        GoogleMap map = map(tab);
        // Tile 1's single marker must be on the map before the location button is used.
        tapRow(tab.getView().findViewById(R.id.rvMapCategories), 1);
        waitFor(() -> map.getMarkers().size() == 1);
        tap(tab.getView(), R.id.btn_my_location);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The requested permissions must be exactly MAP_PERMISSIONS, in the same order.
        assertEquals(List.of(Constants.MAP_PERMISSIONS), List.of(asked.requestedPermissions));

        shadowOf(app).grantPermissions(Constants.MAP_PERMISSIONS);
        // The result goes to the host activity and reuses the request's own code and permissions.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        fix(24.4690, 39.6080);
        // fix idles the looper, so the camera has already moved when it returns.
        assertEquals(new LatLng(24.4690, 39.6080), map.getCameraPosition().target);
        fix(24.4700, 39.6090); // one fix only
        // The second fix leaves the camera where the first one put it.
        assertEquals(new LatLng(24.4690, 39.6080), map.getCameraPosition().target);
    }

    @Test
    public void searchListsTheStoredLandmarksFirstThenTheServersPlacesAndOpensOneOnTheMap() throws Exception {
        PlacesGuidanceFragment tab = openMapTab();
        GoogleMap map = map(tab);
        tapRow(tab.getView().findViewById(R.id.rvMapCategories), 2);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tag");
        ShadowLooper.idleMainLooper();
        tapRow(sheet.getDialog().findViewById(R.id.rvMapCategories), 0); // gates: the map stores them
        // Waiting for all three gate markers makes sure the gates are on the map before search
        // opens.
        waitFor(() -> map.getMarkers().size() == 3);
        tap(tab.getView(), R.id.btn_search);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The search screen is built from the intent the tab fired, so it gets the tab's extras.
        SearchPlacesActivity search = Robolectric.buildActivity(SearchPlacesActivity.class, next).setup().get();

        EditText keyword = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rv_search);
        keyword.setText("فهد");
        tap(search.getWindow().getDecorView(), R.id.btn_search);
        List<String> names = new ArrayList<>();
        for (MapPoints point : ((com.gardanor.alharamain.ui.adapters.PlaceListAdapter) results.getAdapter()).getData()) names.add(point.getName());
        assertEquals(List.of("باب الملك فهد", "مستشفى الملك فهد بالمدينة"), names); // Makkah's places are beyond 10 km
        // An empty keyword clears the list instead of listing everything.
        keyword.setText("");
        tap(search.getWindow().getDecorView(), R.id.btn_search);
        assertEquals(0, results.getAdapter().getItemCount());

        keyword.setText("فهد");
        tap(search.getWindow().getDecorView(), R.id.btn_search);
        // Row 1 is the hospital; tapping it starts an activity carrying that MapPoints under the
        // map extra.
        tapRow(results, 1);
        MapPoints place = (MapPoints) shadowOf(search).getNextStartedActivity().getSerializableExtra("map");
        assertEquals("مستشفى الملك فهد بالمدينة", place.getName());
        assertEquals(new LatLng(24.4894, 39.5976), place.getPosition());
    }

    @Test
    public void aRowReboundFromASavedToAnUnsavedLandmarkShowsTheEmptyStar() {
        SearchPlacesActivity search = Robolectric.setupActivity(SearchPlacesActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_search);
        PlaceListAdapter adapter = (PlaceListAdapter) results.getAdapter();
        MapPoints saved = new MapPoints(24.4661, 39.6132, "دورات مياه رقم 5", R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank, Constants.NABWI_HARAM);
        saved.setLandMark(true);
        saved.setSaved(true);
        adapter.updateAll(List.of(saved));
        ShadowLooper.idleMainLooper();
        View star = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_star);
        // A saved landmark's star has a background.
        assertNotNull(star.getBackground());

        MapPoints unsaved = new MapPoints(24.4671, 39.6118, "باب السلام", R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank, Constants.NABWI_HARAM);
        unsaved.setLandMark(true);
        adapter.updateAll(List.of(unsaved));
        ShadowLooper.idleMainLooper();
        assertEquals(star, results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_star)); // the same row, bound again
        assertEquals(View.VISIBLE, star.getVisibility());
        // The unsaved landmark keeps the star visible, with no background.
        assertNull(star.getBackground());
    }

    @Test
    public void onlyTheLastOfTwoQuickSearchesFillsTheList() {
        // Both searches wait in the TestScheduler until triggerActions releases them together.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        SearchPlacesActivity search = Robolectric.setupActivity(SearchPlacesActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("فهد");
        tap(search.getWindow().getDecorView(), R.id.btn_search);
        keyword.setText("قباء");
        tap(search.getWindow().getDecorView(), R.id.btn_search);
        network.triggerActions();
        List<String> names = new ArrayList<>();
        for (MapPoints point : ((com.gardanor.alharamain.ui.adapters.PlaceListAdapter) ((RecyclerView) search.findViewById(R.id.rv_search)).getAdapter()).getData()) names.add(point.getName());
        // Only the second keyword's results, in this order, fill the list after both answers
        // arrive.
        assertEquals(List.of("مطعم طريق قباء", "مسجد قباء"), names);
    }
}
