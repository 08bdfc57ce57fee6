/*
 * Tests LocalRepoImpl's storage rules as screens use them, each test on a new repo over the
 * Robolectric application. It covers visitor and employee sessions parsed from login JSON, prayer
 * days and their alert settings, trip steps that are stored once each, saved map points and
 * notifications that are split by mosque, and the current mosque. Several rules depend on that
 * current mosque state: haveSavedPoint and removePoint work within the mosque that was last set,
 * and a point without a haram shows up in both lists.
 */
package com.gardanor.alharamain.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.api.response.LoginResponse;
import com.gardanor.alharamain.data.api.response.PrayerResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.data.models.Notification;
import com.gardanor.alharamain.data.models.PrayerSettings;
import com.gardanor.alharamain.data.models.PrayerSettings.SALA;
import com.gardanor.alharamain.data.models.Trip;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** What the screens store in LocalRepoImpl and read back. */
@RunWith(RobolectricTestRunner.class)
public class LocalRepoImplTest {

    /**
     * Declared as the LocalRepo interface, so only the contract that screens use is tested.
     */
    private LocalRepo repo;

    @Before
    public void setUp() {
        repo = new LocalRepoImpl(RuntimeEnvironment.getApplication());
    }

    /**
     * Parses login JSON as the API returns it; the JSON "id" becomes the session token.
     */
    private static LoginResponse login(String json) {
        return new Gson().fromJson(json, LoginResponse.class);
    }

    @Test
    public void visitorAndEmployeeSessions() {
        // before any login the visitor has an empty token, the employee none
        assertFalse(repo.isUserLogin());
        // The visitor has a token object with a null value; the employee has no token object at
        // all.
        assertNotNull(repo.getUser().getToken());
        assertNull(repo.getUser().getToken().getToken());
        assertNull(repo.getEmployee().getToken());

        repo.storeUser(login("{\"id\":\"tok-v\",\"userId\":\"7\",\"principalType\":\"visitor\","
                + "\"profile\":{\"full_name\":\"Amina\",\"email\":\"a@x.sa\",\"nat_id\":3,\"passport_no\":\"P1\"}}").getUser());
        repo.storeEmployee(login("{\"id\":\"tok-e\",\"userId\":\"9\",\"principalType\":\"employee\","
                + "\"profile\":{\"id\":\"e9\",\"personal_code\":\"4410\",\"department_id\":\"116\"}}").getUser());

        // The visitor counts as logged in once a token is stored.
        assertTrue(repo.isUserLogin());
        assertEquals("tok-v", repo.getUser().getToken().getToken());
        assertEquals("Amina", repo.getUser().getFull_name());
        // nat_id is a number in the JSON and is read back as an int.
        assertEquals(3, repo.getUser().getNat_id());
        assertEquals("P1", repo.getUser().getPassportNo());
        assertTrue(repo.isEmployeeLogin());
        assertEquals("tok-e", repo.getEmployee().getToken().getToken());
        assertEquals("4410", repo.getEmployee().getPersonalCode());
        assertEquals("116", repo.getEmployee().getDepartmentId());

        // Each session is ended on its own; both checks below expect the state from before login
        // again.
        repo.removeUser();
        repo.setEmployeeLoggedOut();
        assertFalse(repo.isUserLogin());
        assertNull(repo.getUser().getToken().getToken());
        assertFalse(repo.isEmployeeLogin());
        assertNull(repo.getEmployee().getToken());
    }

    @Test
    public void prayersAndTheirAlertSettings() {
        // Times carry a zone suffix such as " (+03)".
        PrayerResponse response = new Gson().fromJson("{\"code\":200,\"status\":\"OK\",\"data\":[{\"timings\":{"
                + "\"Fajr\":\"04:12 (+03)\",\"Sunrise\":\"05:35 (+03)\",\"Dhuhr\":\"12:10 (+03)\",\"Asr\":\"15:31 (+03)\","
                + "\"Maghrib\":\"18:45 (+03)\",\"Isha\":\"20:15 (+03)\"},\"date\":{\"timestamp\":1700000000}}]}", PrayerResponse.class);
        repo.savePrayer(response.getData());
        assertEquals(1, repo.getPrayer().size());
        // The suffix is dropped: "15:31 (+03)" is read back as "15:31".
        assertEquals("15:31", repo.getPrayer().get(0).getTimeString(SALA.ASR, Locale.ENGLISH));

        // SplashActivity's defaults: all on but sunrise, alarm -1
        ArrayList<PrayerSettings> settings = new ArrayList<>();
        // One setting for each SALA value, six in all as the size check shows.
        for (SALA sala : SALA.values()) settings.add(new PrayerSettings(sala, sala != SALA.SUNRISE, -1));
        repo.savePrayerSettings(settings);
        assertEquals(6, repo.getPrayerSettings().size());
        assertTrue(repo.isActivePrayer(SALA.FAJR));
        assertFalse(repo.isActivePrayer(SALA.SUNRISE));
        assertEquals(-1, repo.getAlarm(SALA.ASR));
        // SUNRISE is stored with -1 but reads back as the Madinah azan resource, while ASR keeps
        // its -1.
        assertEquals(R.raw.madinah_azan, repo.getAlarm(SALA.SUNRISE));
    }

    @Test
    public void tripStepsAreStoredOncePerMosqueUntilCleared() {
        repo.saveTrips(Trip.TRIP_ITEMS[2]);
        // Saving the same step twice adds it only once.
        repo.saveTrips(Trip.TRIP_ITEMS[2]);
        repo.saveTrips(Trip.TRIP_ITEMS[5]);
        repo.saveMakkaTrips(Trip.TRIP_ITEMS_MAKKA[4]);
        assertEquals(2, repo.getTrips().size());
        // Index 1 is TRIP_ITEMS[5], so the order of saving is kept.
        assertEquals(R.string.radwa, repo.getTrips().get(1).getTitle());
        assertEquals(1, repo.getMakkaTrips().size());

        // Only the Madinah trip list is cleared; the Makkah list keeps its one step.
        repo.clearTrips();
        assertEquals(0, repo.getTrips().size());
        assertEquals(1, repo.getMakkaTrips().size());
    }

    @Test
    public void savedPointsBelongToTheCurrentMosque() {
        repo.setMsjedType(Constants.MASJED_NABWY);
        // The mosque type is mapped to the haram constant that points are filtered by.
        assertEquals(Constants.NABWI_HARAM, repo.getMsjed());
        repo.storePoint(new Gson().fromJson("{\"id\":\"g1\",\"title\":\"Gate 1\",\"lat\":24.46,\"lng\":39.61,\"haram\":\"madinah\"}", MapPoints.class));
        repo.storePoint(new Gson().fromJson("{\"id\":\"s1\",\"title\":\"Parking\",\"lat\":24.47,\"lng\":39.61}", MapPoints.class)); // no haram: listed for both mosques

        // The Madinah list keeps the order in which points were stored.
        assertEquals(Arrays.asList("Gate 1", "Parking"), titles(repo.getSavedPoints(Constants.NABWI_HARAM)));
        assertEquals(Arrays.asList("Parking"), titles(repo.getSavedPoints(Constants.MAKKA_HARAM)));
        assertTrue(repo.haveSavedPoint("g1"));
        repo.setMsjedType(Constants.MASJED_HARAM);
        // haveSavedPoint looks only at the current mosque, so g1 is not found while Makkah is set.
        assertFalse(repo.haveSavedPoint("g1"));
        repo.storePoint(new Gson().fromJson("{\"id\":\"k1\",\"title\":\"Gate 79\",\"lat\":21.42,\"lng\":39.82,\"haram\":\"makkah\"}", MapPoints.class));

        repo.setMsjedType(Constants.MASJED_NABWY);
        repo.removePoint(0); // a position in the current mosque's list
        // Position 0 in Madinah's list was g1, so g1 is removed and Parking is left.
        assertFalse(repo.haveSavedPoint("g1"));
        assertEquals(1, repo.getSavedPoints(Constants.NABWI_HARAM).size());
        // Parking, which has no haram, and the Makkah point Gate 79 are both unaffected by the
        // Madinah removal.
        assertEquals(Arrays.asList("Parking", "Gate 79"), titles(repo.getSavedPoints(Constants.MAKKA_HARAM)));
    }

    private static List<String> titles(ArrayList<MapPoints> points) {
        List<String> list = new ArrayList<>();
        for (MapPoints p : points) list.add(p.getTitle());
        return list;
    }

    @Test
    public void notificationsNewestFirstPerMosque() {
        repo.storeNotifications(new ArrayList<>(Arrays.asList(
                new Notification("Gates open", "2 Jan", true, Constants.MAKKA_HARAM),
                new Notification("Friday sermon at 12:30", "1 Jan", true, Constants.NABWI_HARAM))));
        // The stored list is split by each notification's haram.
        assertEquals("Gates open", repo.getNotifications(Constants.MAKKA_HARAM).get(0).getMessage());

        // as the push service stores one: for the current mosque, unread, newest first
        repo.storeNotifications(new Notification("Rawdah bookings open", "3 Jan", false, Constants.NABWI_HARAM));
        // The single stored notification goes in front of the Madinah list, ahead of the earlier
        // one.
        ArrayList<Notification> madinah = repo.getNotifications(Constants.NABWI_HARAM);
        assertEquals(2, madinah.size());
        assertEquals("Rawdah bookings open", madinah.get(0).getMessage());
        assertFalse(madinah.get(0).isRead());
        assertEquals("3 Jan", madinah.get(0).getDate());
        // The earlier notification keeps its read flag.
        assertTrue(madinah.get(1).isRead());
    }
}
