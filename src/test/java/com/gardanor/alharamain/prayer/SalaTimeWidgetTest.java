/*
 * Places the prayer widget through Robolectric's AppWidgetManager shadow after storing
 * PrayerClock's month of fixed times, then reads and clicks the widget's views directly. Each test
 * moves the clock itself with PrayerClock.at. The widget's static counter is reset before each
 * test, so no countdown carries over from an earlier one. Taps on the prayer panel toggle between
 * the current prayer's time and a remaining-time countdown, and with two widgets that timer state
 * is shared.
 */
package com.gardanor.alharamain.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.SalaTimeWidget;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The prayer widget: the day's six times, the current one highlighted, a tap toggles the countdown. */
@RunWith(RobolectricTestRunner.class)
public class SalaTimeWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The timer state is static, as in a fresh process (Robolectric also hands the tasbih widget's taps here). */
    @Before
    public void idleTimer() {
        ReflectionHelpers.setStaticField(SalaTimeWidget.class, "counter", -1);
    }

    @After
    public void realClock() {
        // Each test sets its own hour, so only the restore is shared.
        PrayerClock.reset();
    }

    private View placeWidget() {
        // The month is saved before the widget is created, so its first render already has today's
        // row.
        new LocalRepoImpl(context).savePrayer(PrayerClock.month());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget runs the provider for a new id; getViewFor gives the inflated view the test
        // inspects and clicks.
        return widgets.getViewFor(widgets.createWidget(SalaTimeWidget.class, R.layout.sala_time_widget));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDayWithTheCurrentPrayerAndTapTogglesTheCountdown() {
        PrayerClock.at(10);
        View widget = placeWidget();
        int[] times = {R.id.tv_fajr_time, R.id.tv_shoroq_time, R.id.tv_duhr_time, R.id.tv_asr_time, R.id.tv_maghrb_time, R.id.tv_essha_time};
        // TIMES is in the same order as these ids, Fajr to Isha.
        for (int i = 0; i < times.length; i++) assertEquals(PrayerClock.TIMES[i][1], text(widget, times[i]));
        assertEquals(context.getString(R.string.text_duhr), text(widget, R.id.tv_sala_tittle));
        assertEquals("12:20", text(widget, R.id.tv_sala_time));
        assertEquals(0x99000000, ((ColorDrawable) widget.findViewById(R.id.btn_duhr).getBackground()).getColor());
        // A prayer that is not current keeps a background color of 0.
        assertEquals(0, ((ColorDrawable) widget.findViewById(R.id.btn_fajr).getBackground()).getColor());

        widget.findViewById(R.id.btn_view_sala).performClick();
        ShadowLooper.idleMainLooper();
        // Local time is within a minute of 10:00, since the zone offset is truncated to whole
        // minutes, so Dhuhr at 12:20 is between 2:19 and 2:21 away and the hours read 02; the
        // failure message is the text shown.
        assertTrue(text(widget, R.id.tv_sala_time), text(widget, R.id.tv_sala_time).matches("Remaining 02:\\d\\d:\\d\\d"));
        widget.findViewById(R.id.btn_view_sala).performClick();
        ShadowLooper.idleMainLooper();
        // A second tap stops the countdown and restores the time.
        assertEquals("12:20", text(widget, R.id.tv_sala_time));
    }

    @Test
    public void withTwoWidgetsTheSecondTapStopsTheCountdownOnBoth() {
        PrayerClock.at(10);
        View first = placeWidget();
        // Both widgets show the same stored day and toggle the same static timer state.
        View second = placeWidget();
        first.findViewById(R.id.btn_view_sala).performClick();
        ShadowLooper.idleMainLooper();
        first.findViewById(R.id.btn_view_sala).performClick();
        // Idling two seconds lets any tick still queued from the first tap run, and the countdown
        // must not come back on either widget.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("12:20", text(first, R.id.tv_sala_time));
        assertEquals("12:20", text(second, R.id.tv_sala_time));
    }

    @Test
    public void halfAnHourAfterIshaShowsTomorrowsFajr() {
        // At about 21:00, Isha at 20:00 has passed, so the widget moves on to tomorrow's Fajr.
        PrayerClock.at(21);
        Calendar tomorrow = Calendar.getInstance();
        // Skipped on the month's last day: month() stores only this month, so tomorrow would have
        // no row.
        assumeTrue(tomorrow.get(Calendar.DATE) < tomorrow.getActualMaximum(Calendar.DATE));
        tomorrow.add(Calendar.DATE, 1);
        View widget = placeWidget();
        assertEquals(context.getString(R.string.text_fajr), text(widget, R.id.tv_sala_tittle));
        assertEquals("04:30", text(widget, R.id.tv_sala_time));
        // The date shown is tomorrow's, day first with the full month name, in the default locale.
        assertTrue(text(widget, R.id.tv_sala_date).startsWith(new SimpleDateFormat("dd MMMM yyyy").format(tomorrow.getTime())));
    }
}
