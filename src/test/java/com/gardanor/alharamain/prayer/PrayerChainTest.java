/*
 * Starts SplashActivity with a shadowed geocoder, a granted location permission and a simulated
 * GPS fix, then waits until the app has stored prayer days. It compares the first day's Fajr with
 * the calendar API's answer for the method number the test expects for that country. The country
 * reaches the app only through CountryGeocoder's static field. The stored days are cleared before
 * each start, so a wait cannot pass on an earlier launch's data. The first test also checks the
 * permission request, the saved last location and the repeating alarm.
 */
package com.gardanor.alharamain.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.gardanor.alharamain.alarm.AlarmManger;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.Prayer;
import com.gardanor.alharamain.data.models.PrayerSettings.SALA;
import com.gardanor.alharamain.ui.intro.SplashActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

/**
 * Prayer times for the user's place: on start the location, the calendar for it by the method of
 * its country, stored, and the 12-hour alarm that schedules the azans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayerChainTest.CountryGeocoder.class)
public class PrayerChainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created on the same application the app runs in; used both to clear the days and to read
     * what the app saved.
     */
    private final LocalRepoImpl repo = new LocalRepoImpl(app);
    /**
     * Kept so the first test can reach the alarm manager through the last started splash.
     */
    private SplashActivity splash;

    /** The geocoder's country lookup: the country code set by the test, none when null. */
    @Implements(Geocoder.class)
    public static class CountryGeocoder {
        /**
         * Static because Robolectric creates the shadow instance itself; startAt sets it before
         * each launch.
         */
        static String country;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (country == null) return Collections.emptyList();
            // The address carries only a country code, so that is all the app can take from the
            // lookup.
            Address address = new Address(Locale.ENGLISH);
            address.setCountryCode(country);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void server() {
        PrayerClock.at(10);
        new LocaleHelperImpl(app); // its preferences are static: this test's, no language chosen yet
        System.setProperty("alharamain.server", BackendServer.start());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The GPS provider is enabled so the fixes simulated in startAt are reported.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stop() {
        BackendServer.stop();
        System.clearProperty("alharamain.server");
        PrayerClock.reset();
    }

    /** Starts the app at the place, in the country the geocoder names, and returns the stored days. */
    private ArrayList<Prayer> startAt(double lat, double lng, String country) {
        CountryGeocoder.country = country;
        // Emptying storage first means the wait below succeeds only once this launch has saved its
        // own days.
        repo.savePrayer(new ArrayList<>());
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix is simulated after setup, once the splash has started.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        PrayerClock.waitFor(() -> repo.getPrayer().size() > 0);
        splash.finish();
        return repo.getPrayer();
    }

    private static String fajr(ArrayList<Prayer> days) {
        // Fajr of the first stored day in English; both sides of every comparison use this, so
        // formatting cannot cause a mismatch.
        return days.get(0).getTimeString(SALA.FAJR, Locale.ENGLISH);
    }

    private static String calendarFajr(double lat, double lng, int method) {
        // The reference answer, fetched blocking with an explicit method number.
        return fajr(GPHAPIBuilder.getGPHAPI().getPrayers(lat, lng, method).blockingFirst().body().getData());
    }

    @Test
    public void firstRunAsksForLocationThenStoresThePlacesMonthAndSetsTheAlarm() {
        SplashActivity asking = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without permission, the splash's first request names fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);

        // Granted only after the request is checked; startAt then builds a new splash that can
        // read location.
        shadowOf(app).grantPermissions(Constants.MAP_PERMISSIONS);
        // Makkah, Saudi Arabia: the Umm al-Qura method (4)
        ArrayList<Prayer> days = startAt(21.4225, 39.8262, "SA");
        assertEquals(calendarFajr(21.4225, 39.8262, 4), fajr(days));
        // A different method gives a different Fajr here, so the equality above shows the method
        // was chosen and not just any calendar fetched.
        assertNotEquals(calendarFajr(21.4225, 39.8262, 3), fajr(days));
        assertEquals(21.4225, repo.getLastLocation().lat, 1e-6);
        // The splash leaves a repeating alarm every 12 hours whose pending intent targets
        // AlarmManger.
        ScheduledAlarm alarm = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR * 12, alarm.getIntervalMs());
        assertEquals(AlarmManger.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void laterRunsTakeTheMethodOfTheCountryAndEgyptsWhenTheGeocoderFindsNone() {
        // A language is set here, unlike the first test, where setup leaves none chosen.
        new LocaleHelperImpl(app).setLanguage(Language.languages[1]);
        shadowOf(app).grantPermissions(Constants.MAP_PERMISSIONS);
        // With the country null the geocoder returns an empty list, and the app is expected to
        // fall back to method 5.
        assertEquals(calendarFajr(30.0444, 31.2357, 5), fajr(startAt(30.0444, 31.2357, null)));
        assertEquals(calendarFajr(51.5072, -0.1276, 3), fajr(startAt(51.5072, -0.1276, "GB")));
        assertEquals(calendarFajr(41.0082, 28.9784, 13), fajr(startAt(41.0082, 28.9784, "TR")));
    }
}
