package com.gardanor.alharamain.prayer;

import android.os.SystemClock;

import com.gardanor.alharamain.data.models.Prayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * The app reads the real clock, so tests move the default time zone to where the local time now
 * is about the hour they need, and store a month of prayer days (as the calendar answers them)
 * at fixed local times.
 */
final class PrayerClock {
    static final String[][] TIMES = {{"Fajr", "04:30"}, {"Sunrise", "05:50"}, {"Dhuhr", "12:20"},
            {"Asr", "15:40"}, {"Maghrib", "18:30"}, {"Isha", "20:00"}};
    private static final TimeZone REAL = TimeZone.getDefault();

    private PrayerClock() {
    }

    /**
     * Local time is now about hour:00 (the zone's offset stays within -12h..+14h); the framework's
     * clock (Robolectric's, which DateUtils reads) is set to the real one.
     */
    static void at(int hour) {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        long day = 24 * 3600000L;
        // whole minutes, so local minutes start where the epoch's do
        long offset = (hour * 3600000L - System.currentTimeMillis() % day) / 60000 * 60000;
        if (offset <= -12 * 3600000L) offset += day;
        if (offset > 14 * 3600000L) offset -= day;
        long minutes = Math.abs(offset) / 60000;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60)));
    }

    /** Runs the main looper until the app's background calls have brought what is awaited. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) throw new AssertionError("not done in 5 s");
    }

    static void reset() {
        TimeZone.setDefault(REAL);
    }

    /** Every day of this month, entry 0 the 1st, each at TIMES. */
    static ArrayList<Prayer> month() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        ArrayList<Prayer> days = new ArrayList<>();
        int count = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            JsonObject timings = new JsonObject();
            for (String[] t : TIMES) timings.addProperty(t[0], t[1] + " (+03)");
            JsonObject date = new JsonObject();
            date.addProperty("timestamp", day.getTimeInMillis() / 1000);
            JsonObject prayer = new JsonObject();
            prayer.add("timings", timings);
            prayer.add("date", date);
            days.add(new Gson().fromJson(prayer, Prayer.class));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
