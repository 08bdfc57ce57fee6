/*
 * Runs the app's API interfaces against a local backend started once for the class. Each test
 * signs in or uses the public API and checks what comes back. The visitor test checks a rejected
 * login, a stored car request and a missing token. The employee test checks two-factor login,
 * notices and report filters. The public test checks landmark filtering and prayer times.
 */
package com.gardanor.alharamain.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.gardanor.alharamain.data.api.request.CarRequest;
import com.gardanor.alharamain.data.api.request.EmployeeTwoFactorRequest;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.api.response.LoginResponse;
import com.gardanor.alharamain.data.api.response.PrayerResponse;
import com.gardanor.alharamain.data.models.Car;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.data.models.Notice;
import com.gardanor.alharamain.data.models.PrayerSettings.SALA;
import com.gardanor.alharamain.data.models.Report;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

/** The app's API interfaces, pointed at the server stand-in by the alharamain.server property. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    @BeforeClass
    public static void startServer() {
        // The property must be set before any API builder call in the tests, because it names the
        // address the builders reach.
        System.setProperty("alharamain.server", BackendServer.start());
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop();
        // Clearing the property after stopping the server keeps later test classes from reaching a
        // server that is gone.
        System.clearProperty("alharamain.server");
    }

    @Test
    public void visitorSignsInAndReadsBackStoredRequest() {
        VisitorAPI api = GPHAPIBuilder.getVisitorAPI();
        // A wrong password still gives a response object, with the message in its error part,
        // rather than an error signal on the stream.
        LoginResponse refused = api.visitorLogin(new VisitorLoginRequest("visitor@example.com", null, "wrong")).blockingFirst();
        assertEquals("Invalid email or password", refused.getError().getMessage());

        String token = api.visitorLogin(new VisitorLoginRequest("visitor@example.com", null, "visitor123"))
                .blockingFirst().getUser().getToken().getToken();
        // The request id returned here is matched against the first car listed for the same token,
        // which expects the new request to come first.
        int id = api.carRequest(token, new CarRequest("Ahmed", "12345678", "0555555555", 2, "14460910", 40))
                .blockingFirst().getStatus().getRequestId();
        ArrayList<Car> cars = api.getCars(token, "en").blockingFirst();
        assertEquals(id, cars.get(0).getStatus().getRequestId());
        // The month is expected to be 9 for the date string sent above.
        assertEquals(9, cars.get(0).getMonth());
        // An unknown token also answers with an error body, not a thrown error.
        assertEquals("Authorization Required", api.carRequest("no-token", new CarRequest("A", "1", "2", 2, "14460910", 40))
                .blockingFirst().getError().getMessage());
    }

    @Test
    public void employeeSignsInWithCodeAndReadsNoticesAndReports() {
        EmployeeAPI api = GPHAPIBuilder.getEmployeeAPI();
        // The first login step returns no token; a token comes only from the two-factor call with
        // the code the backend hands out for that user.
        assertNull(api.employeeLogin(new VisitorLoginRequest(null, "employee", "employee123"), "en").blockingFirst().getToken());
        String token = api.employeeTwoFactor(new EmployeeTwoFactorRequest("employee", BackendServer.twoFactorCode("employee")))
                .blockingFirst().getToken();

        Notice sent = api.requestNotice(token, new Notice("1001", "Leak", 2, "Water leak", "2301", 2, false, new ArrayList<>(), null)).blockingFirst();
        // Reading the notice back by its returned id checks that it was stored, with the status
        // starting as New.
        Notice read = api.getNotice(sent.getId(), token, "en").blockingFirst().body();
        assertEquals("Leak", read.getNoticeTitle());
        assertEquals("New", read.getStatus().getDescription());

        // The filter is passed as a JSON string; the test expects exactly one report for recipient
        // 1001 and none for 1003.
        List<Report> assigned = api.getReports(token, "{\"where\":{\"actions.to\":1001}}").blockingFirst();
        assertEquals(1, assigned.size());
        assertEquals(0, api.getReports(token, "{\"where\":{\"actions.to\":1003}}").blockingFirst().size());
    }

    @Test
    public void publicContentIsFilteredAndPrayerTimesFollowThePlace() {
        GPHAPI api = GPHAPIBuilder.getGPHAPI();
        // Filtering by category and haram must give exactly three gates, with Bab As-Salam first,
        // so order matters as well as count.
        List<MapPoints> gates = api.getLandMark("en", "{\"where\":{\"categorySlug\":\"gates\",\"haram\":\"madinah\"}}").blockingFirst().body();
        assertEquals(3, gates.size());
        assertEquals("Bab As-Salam", gates.get(0).getName());

        PrayerResponse makkah = api.getPrayers(21.4225, 39.8262, 4).blockingFirst().body();
        PrayerResponse jakarta = api.getPrayers(-6.2, 106.8, 11).blockingFirst().body();
        assertEquals(200, makkah.getCode());
        // Two places far apart must yield different Fajr times on the first day, which shows that
        // the coordinates reach the calculation.
        assertNotEquals(makkah.getData().get(0).getTimeString(SALA.FAJR, Locale.ENGLISH),
                jakarta.getData().get(0).getTimeString(SALA.FAJR, Locale.ENGLISH));
    }
}
