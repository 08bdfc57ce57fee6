/*
 * Drives the home fragment's prayer card against the backend server started in setup, with the
 * clock moved to about 10:00 and the mosque set to MASJED_HARAM. Each test builds the card through
 * home() and runs the main looper in PrayerClock.waitFor until the fragment's background calls
 * land. It then compares the views with what day() fetches from the same API for the same Hijri
 * day. The server, its system property and the time zone are set before each test and undone after
 * it; PrayerDetailsTest reuses home(), text() and day().
 */
package com.gardanor.alharamain.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.api.Filter;
import com.gardanor.alharamain.data.api.Where;
import com.gardanor.alharamain.data.api.response.PrayResponse;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.Traffic;
import com.gardanor.alharamain.ui.home.sala.QiblaActivity;
import com.gardanor.alharamain.ui.home.tabs.HomeFragment;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Home's prayer card in Makkah: today's six times, the current one, other days, offline; Qibla; crowd status. */
@RunWith(RobolectricTestRunner.class)
public class HomePrayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The time zone, server property, language and mosque type are all in place before any test
     * builds the card, and Picasso's provider is started by hand so image loading has a context.
     */
    @Before
    public void makkahAtTenWithTheServer() {
        PrayerClock.at(10);
        // The value returned by start() is published under this property so the app's calls reach
        // this test's server.
        System.setProperty("alharamain.server", BackendServer.start());
        new LocaleHelperImpl(app).setLanguage(Language.languages[1]);
        new LocalRepoImpl(app).setMsjedType(Constants.MASJED_HARAM);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Stops the server before clearing its property and restores the real default time zone, so
     * later tests in the same JVM start from the real clock.
     */
    @After
    public void stop() {
        BackendServer.stop();
        System.clearProperty("alharamain.server");
        PrayerClock.reset();
    }

    /** Home's first page, as HomeActivity's pager holds it. */
    static AppCompatActivity home() {
        // A bare AppCompatActivity hosts the fragment; commitNow attaches it synchronously, so its
        // views can be found as soon as this returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        return host;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the expected day straight from the API on the test thread: a Filter whose Where
     * names the mosque and carries the day's date string as source_id, sent as JSON; blockingFirst
     * waits for the reply and body() is returned unchecked.
     */
    static PrayResponse day(String haram, Calendar day) {
        Where where = new Where();
        where.setHaram(haram);
        where.setSource_id(GeneralUtils.getDateString(day));
        Filter filter = new Filter();
        filter.setWhere(where);
        return GPHAPIBuilder.getGPHAPI().getPray(new Gson().toJson(filter)).blockingFirst().body();
    }

    @Test
    public void todaysSixTimesWithTheCurrentOneOtherDaysAndOffline() {
        // The same instance later gives the Hijri date string the card should end with.
        Calendar today = new UmmalquraCalendar();
        PrayResponse expected = day(Where.Makka, today);
        AppCompatActivity home = home();
        // The card fills in only after the fragment's call returns, so the test waits until Isha
        // matches before checking the other five times at once.
        PrayerClock.waitFor(() -> text(home, R.id.tv_essha_time).equals(expected.getIshaa().getTime()));
        assertEquals(expected.getFajr().getTime(), text(home, R.id.tv_fajr_time));
        assertEquals(expected.getSunrise().getTime(), text(home, R.id.tv_shoroq_time));
        assertEquals(expected.getZohr().getTime(), text(home, R.id.tv_duhr_time));
        assertEquals(expected.getAsr().getTime(), text(home, R.id.tv_asr_time));
        assertEquals(expected.getMaghreb().getTime(), text(home, R.id.tv_maghrb_time));
        // at ten the current prayer is Dhuhr
        assertEquals(app.getString(R.string.text_duhr), text(home, R.id.tv_sala_tittle));
        assertEquals(expected.getZohr().getTime(), text(home, R.id.tv_sala_time));
        // The current prayer's button carries this background color; SalaTimeWidgetTest checks
        // that a non-current one has color 0.
        assertEquals(0x99000000, ((ColorDrawable) home.findViewById(R.id.btn_duhr).getBackground()).getColor());
        assertEquals(app.getString(R.string.haram_time_zone), text(home, R.id.tv_sala_timezone));
        // Only the end is compared, so any text before the English Hijri date is allowed.
        assertTrue(text(home, R.id.tv_sala_date).endsWith(GeneralUtils.getHijriDateString(today, "en")));

        Calendar yesterday = new UmmalquraCalendar();
        // Computed the same way as today, so the expected Hijri string matches what Back should
        // show.
        yesterday.add(Calendar.DATE, -1);
        String before = GeneralUtils.getHijriDateString(yesterday, "en");
        // Back asks the server for yesterday; waiting on the date first keeps the Fajr check from
        // reading today's value still on screen.
        PrayerDetailsTest.click(home, R.id.btn_back);
        PrayerClock.waitFor(() -> text(home, R.id.tv_sala_date).endsWith(before));
        assertEquals(day(Where.Makka, yesterday).getFajr().getTime(), text(home, R.id.tv_fajr_time));

        // offline: the cached day (today's) and the no-connection message
        BackendServer.stop();
        // With the server gone, Next from yesterday lands on today and the card shows today's
        // earlier answer, so Fajr returns to the expected value.
        PrayerDetailsTest.click(home, R.id.btn_next);
        PrayerClock.waitFor(() -> text(home, R.id.tv_fajr_time).equals(expected.getFajr().getTime()));
        // findViewById gives null until the snackbar is attached, so this wait guards the cast in
        // text().
        PrayerClock.waitFor(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.error_no_connection), text(home, com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void leavingHomeBeforeTheAnswersArrive() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the answers wait on the main looper
        ArrayList<Throwable> crashes = new ArrayList<>(); // on a phone these end the app
        // Errors RxJava cannot deliver to a subscriber reach this list instead of the default
        // handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            AppCompatActivity host = home();
            // Removing the only fragment before the looper runs means every reply is delivered
            // after its views are gone.
            host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
            ShadowLooper.idleMainLooper();
            // Comparing with an empty list prints any collected throwables when it fails.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            // Reset in finally so a failing assertion does not leave the trampoline scheduler and
            // error handler to later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void qiblaFromMakkahAndTheCrowdStatusWithShowMoreAndLess() {
        AppCompatActivity home = home();
        // In Makkah the card offers Qibla and hides details, the reverse of Madinah in
        // PrayerDetailsTest.
        PrayerClock.waitFor(() -> home.findViewById(R.id.btnQibla).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.btnDetails).getVisibility());
        PrayerDetailsTest.click(home, R.id.btnQibla);
        // Robolectric records started intents instead of launching them; the intent is then used
        // to build the Qibla screen by hand.
        Intent qibla = shadowOf(home).getNextStartedActivity();
        assertEquals(QiblaActivity.class.getName(), qibla.getComponent().getClassName());
        QiblaActivity compass = Robolectric.buildActivity(QiblaActivity.class, qibla).setup().get();
        // The Qibla screen labels the current prayer as name, two spaces, time; at ten that is
        // Dhuhr.
        assertEquals(app.getString(R.string.text_duhr) + "  " + day(Where.Makka, new UmmalquraCalendar()).getZohr().getTime(),
                text(compass, R.id.tv_qibla_sala));

        // The crowd data is fetched blocking from the traffic endpoint to learn how many rows to
        // expect.
        ArrayList<Traffic> crowd = GPHAPIBuilder.getGPHAPI().getTraffic("en", Constants.MAKKA_HARAM).blockingFirst().body();
        int locations = 0;
        // The compact list should show every location of every entry: entries with 2 and 3
        // locations give 5 rows.
        for (Traffic gates : crowd) locations += gates.getLocations().size();
        RecyclerView gates = home.findViewById(R.id.rvTraffic);
        // Copied into an effectively final local so the lambda can read it.
        int all = locations;
        PrayerClock.waitFor(() -> gates.getAdapter() != null && gates.getAdapter().getItemCount() == all);
        // Rules out a pass where both the answer and the list are empty.
        assertTrue(all > 0);
        // Show more swaps the compact view for the detailed one, which has one row per entry
        // rather than per location.
        PrayerDetailsTest.click(home, R.id.btnShowMore);
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewTrafficDetails).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.viewTraffic).getVisibility());
        assertEquals(crowd.size(), ((RecyclerView) home.findViewById(R.id.rvTrafficDetails)).getAdapter().getItemCount());
        // Show less brings the compact view back.
        PrayerDetailsTest.click(home, R.id.btnShowLess);
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewTraffic).getVisibility());
    }
}
