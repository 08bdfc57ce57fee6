/*
 * Runs the details screens for Madinah against the backend server at about 10:00, reusing
 * HomePrayerTest's card builder and API fetcher; HomePrayerTest in turn uses this file's click
 * helper. Each screen is opened by a tap, then built by hand from the intent Robolectric recorded.
 * So what a screen shows depends on the extras passed along, from Home to SalaActivity and from
 * SalaActivity to MoazenActivity and QiblaActivity. A second test switches the mosque to Makkah,
 * where the details open from the prayer panel instead.
 */
package com.gardanor.alharamain.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.api.Where;
import com.gardanor.alharamain.data.api.response.PrayResponse;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.Moazen;
import com.gardanor.alharamain.ui.home.sala.MoazenActivity;
import com.gardanor.alharamain.ui.home.sala.QiblaActivity;
import com.gardanor.alharamain.ui.home.sala.SalaActivity;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import backend.BackendServer;

/** The day's details in Madinah, from Home's card: azan, iqama, imam and moazen, the moazen's page, next day, Qibla; Makkah's next day. */
@RunWith(RobolectricTestRunner.class)
public class PrayerDetailsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Same setup as HomePrayerTest except the mosque type, which decides which haram's times and
     * buttons the card shows.
     */
    @Before
    public void madinahAtTenWithTheServer() {
        PrayerClock.at(10);
        System.setProperty("alharamain.server", BackendServer.start());
        new LocaleHelperImpl(app).setLanguage(Language.languages[1]);
        new LocalRepoImpl(app).setMsjedType(Constants.MASJED_NABWY);
        // Robolectric starts no manifest providers; Picasso gets its context from its own
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stop() {
        BackendServer.stop();
        System.clearProperty("alharamain.server");
        PrayerClock.reset();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** ButterKnife's clicks are debounced until the main looper runs again. */
    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the looper after each click releases the debounce, so the next click in a test
        // is not dropped.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void detailsShowTheMoazensWhoOpenTheirPageAndNextDayAndQibla() {
        // The same Calendar is moved forward a day later for the next-day checks.
        Calendar day = new UmmalquraCalendar();
        PrayResponse today = HomePrayerTest.day(Where.madinah, day);
        // Home's card in Madinah has the details button (the day has its moazens)
        AppCompatActivity home = HomePrayerTest.home();
        // The wait covers the card's background call; the button must be visible before it is
        // tapped.
        PrayerClock.waitFor(() -> home.findViewById(R.id.btnDetails).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.btnQibla).getVisibility());
        click(home, R.id.btnDetails);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(SalaActivity.class.getName(), details.getComponent().getClassName());
        SalaActivity sala = Robolectric.buildActivity(SalaActivity.class, details).setup().get();
        assertEquals(app.getString(R.string.text_duhr), text(sala, R.id.tv_sala_tittle));
        assertEquals(today.getZohr().getTime(), text(sala, R.id.tv_sala_time));
        // The moazen section is expected visible because this day's answer has moazens.
        assertEquals(View.VISIBLE, sala.findViewById(R.id.view_moazen).getVisibility());
        Moazen azan = today.getZohr().getAzan();
        // Azan, iqama and imam names are all shown with a Sheikh prefix.
        assertEquals("Sheikh " + azan.getName(), text(sala, R.id.tv_azan_name));
        assertEquals("Sheikh " + today.getZohr().getIqama().getName(), text(sala, R.id.tv_eqama_name));
        assertEquals("Sheikh " + today.getZohr().getImam().getName(), text(sala, R.id.tv_imam_name));

        // Tapping the azan name opens that moazen's page, whose intent carries enough to show the
        // name and work history.
        click(sala, R.id.tv_azan_name);
        Intent moazen = shadowOf(sala).getNextStartedActivity();
        assertEquals(MoazenActivity.class.getName(), moazen.getComponent().getClassName());
        MoazenActivity page = Robolectric.buildActivity(MoazenActivity.class, moazen).setup().get();
        assertEquals("Sheikh " + azan.getName(), text(page, R.id.tv_moazen_name));
        assertEquals(azan.getWork_history(), text(page, R.id.tv_moazen_work_history));

        // Next in SalaActivity loads tomorrow; the reference is fetched before the wait, which
        // blocks only on the date.
        click(sala, R.id.btn_next);
        day.add(Calendar.DATE, 1);
        String tomorrow = GeneralUtils.getHijriDateString(day, "en");
        PrayResponse next = HomePrayerTest.day(Where.madinah, day);
        PrayerClock.waitFor(() -> text(sala, R.id.tv_sala_date).endsWith(tomorrow));

        // The Qibla screen is opened after moving to tomorrow, and its intent carries the shown
        // day under pray_response.
        click(sala, R.id.btnQibla);
        Intent qibla = shadowOf(sala).getNextStartedActivity();
        assertEquals(QiblaActivity.class.getName(), qibla.getComponent().getClassName());
        assertTrue(qibla.hasExtra("pray_response"));

        // Qibla from here: Cairo lies north-west of Makkah
        shadowOf(app).grantPermissions(Constants.MAP_PERMISSIONS);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        QiblaActivity compass = Robolectric.buildActivity(QiblaActivity.class, qibla).setup().get();
        // The label shows tomorrow's Dhuhr, the day passed from the details screen, not today's.
        assertEquals(app.getString(R.string.text_duhr) + "  " + next.getZohr().getTime(), text(compass, R.id.tv_qibla_sala));
        Location cairo = new Location(LocationManager.GPS_PROVIDER);
        cairo.setLatitude(30.0444);
        cairo.setLongitude(31.2357);
        shadowOf(locations).simulateLocation(cairo);
        // Running the looper delivers the simulated fix to the compass.
        ShadowLooper.idleMainLooper();
        // The bearing is printed with one decimal and applied as the needle's rotation, checked to
        // within 0.1 degree.
        assertEquals("Qibla: 136.0° from north", text(compass, R.id.tv_qibla_direction));
        assertEquals(136f, compass.findViewById(R.id.iv_qibla_needle).getRotation(), 0.1f);
    }

    @Test
    public void nextDayInMakkahShowsMakkahsTimes() {
        // Overrides the Madinah setting from setup; it must happen before the card is built.
        new LocalRepoImpl(app).setMsjedType(Constants.MASJED_HARAM);
        Calendar day = new UmmalquraCalendar();
        String isha = HomePrayerTest.day(Where.Makka, day).getIshaa().getTime();
        AppCompatActivity home = HomePrayerTest.home();
        // Waiting on Isha ensures the card holds today's Makkah answer before the panel is tapped.
        PrayerClock.waitFor(() -> text(home, R.id.tv_essha_time).equals(isha));
        // Makkah's card has no details button; the prayer panel opens the details
        click(home, R.id.view_sala);
        // Details open at today, so Next below moves to tomorrow.
        SalaActivity sala = Robolectric.buildActivity(SalaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(sala, R.id.btn_next);
        day.add(Calendar.DATE, 1);
        String tomorrow = GeneralUtils.getHijriDateString(day, "en");
        PrayerClock.waitFor(() -> text(sala, R.id.tv_sala_date).endsWith(tomorrow));
        // After Next the screen shows Makkah's times for tomorrow, checked through Isha against
        // the API.
        assertEquals(HomePrayerTest.day(Where.Makka, day).getIshaa().getTime(), text(sala, R.id.tv_essha_time));
    }
}
