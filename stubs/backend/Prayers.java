// Prayer times of the server stand-in (see BackendServer), computed with the adhan library for the
// place, method and date asked: the public prayer calendar (/v1/calendar, shaped like
// api.aladhan.com's answer) and the backend's day of the two mosques (pray/findOne), Hijri dates by
// the Umm al-Qura calendar.
package backend;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

final class Prayers {
    private Prayers() {}

    /** The calculation of an api.aladhan.com method number (unknown numbers: Muslim World League). */
    static CalculationParameters method(int id) {
        // Methods 0 and 7 set only the Fajr and Isha angles, so their Maghrib stays at sunset,
        // while api.aladhan.com puts Maghrib for those two methods at a sun angle below the
        // horizon.
        switch (id) {
            case 0: return new CalculationParameters(16, 14);
            case 1: return CalculationMethod.KARACHI.getParameters();
            case 2: return CalculationMethod.NORTH_AMERICA.getParameters();
            case 4: return CalculationMethod.UMM_AL_QURA.getParameters();
            case 5: return CalculationMethod.EGYPTIAN.getParameters();
            case 7: return new CalculationParameters(17.7, 14);
            case 8: return new CalculationParameters(19.5, 90);
            case 9: return CalculationMethod.KUWAIT.getParameters();
            case 10: return CalculationMethod.QATAR.getParameters();
            case 11: return CalculationMethod.SINGAPORE.getParameters();
            case 12: return new CalculationParameters(12, 12);
            case 13: return new CalculationParameters(18, 17);
            case 14: return new CalculationParameters(16, 15);
            case 15: return CalculationMethod.MOON_SIGHTING_COMMITTEE.getParameters();
            default: return CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        }
    }

    private static PrayerTimes times(double lat, double lng, LocalDate day, CalculationParameters params) {
        return new PrayerTimes(new Coordinates(lat, lng), new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()), params);
    }

    /** GET /v1/calendar: every day of the month (default this month) at the place. */
    static JsonObject calendar(double lat, double lng, int method, Integer month, Integer year, String timezone) {
        // the zone from the place's longitude when none is named (no time-zone map here)
        ZoneId zone = timezone != null ? ZoneId.of(timezone) : ZoneOffset.ofHours((int) Math.round(lng / 15));
        LocalDate first = LocalDate.now(zone).withDayOfMonth(1);
        if (year != null) first = first.withYear(year);
        if (month != null) first = first.withMonth(month);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm (x)").withZone(zone);
        JsonArray data = new JsonArray();
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            PrayerTimes t = times(lat, lng, day, method(method));
            // Values sort as text, so 10 comes before 9, unlike LoopBack, which orders numbers by
            // value; only the first property and its direction are read.
            Date nextFajr = times(lat, lng, day.plusDays(1), method(method)).fajr;
            JsonObject timings = new JsonObject();
            timings.addProperty("Fajr", hm.format(t.fajr.toInstant()));
            timings.addProperty("Sunrise", hm.format(t.sunrise.toInstant()));
            timings.addProperty("Dhuhr", hm.format(t.dhuhr.toInstant()));
            timings.addProperty("Asr", hm.format(t.asr.toInstant()));
            // Sunset and Maghrib carry the same instant here for every method, whereas
            // api.aladhan.com gives a later Maghrib under methods that use a Maghrib angle.
            timings.addProperty("Sunset", hm.format(t.maghrib.toInstant()));
            timings.addProperty("Maghrib", hm.format(t.maghrib.toInstant()));
            timings.addProperty("Isha", hm.format(t.isha.toInstant()));
            timings.addProperty("Imsak", hm.format(t.fajr.toInstant().minusSeconds(600)));
            // Midnight is always halfway from Maghrib to the next day's Fajr, so 18:00 and 05:00
            // give 23:30; api.aladhan.com does this only in its Jafari midnight mode and by
            // default takes halfway from sunset to sunrise.
            timings.addProperty("Midnight", hm.format(t.maghrib.toInstant().plusMillis((nextFajr.getTime() - t.maghrib.getTime()) / 2)));
            JsonObject entry = new JsonObject();
            entry.add("timings", timings);
            entry.add("date", date(day));
            JsonObject meta = new JsonObject();
            meta.addProperty("latitude", lat);
            meta.addProperty("longitude", lng);
            meta.addProperty("timezone", zone.getId());
            JsonObject m = new JsonObject();
            // The method object holds only the id, where api.aladhan.com also sends the method's
            // name and parameters.
            m.addProperty("id", method);
            meta.add("method", m);
            entry.add("meta", meta);
            data.add(entry);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("status", "OK");
        out.add("data", data);
        return out;
    }

    private static JsonObject date(LocalDate day) {
        JsonObject greg = new JsonObject();
        greg.addProperty("date", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        greg.addProperty("format", "DD-MM-YYYY");
        greg.addProperty("day", String.format(Locale.ROOT, "%02d", day.getDayOfMonth()));
        greg.add("weekday", names(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), null));
        JsonObject gm = names(day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), null);
        gm.addProperty("number", day.getMonthValue());
        greg.add("month", gm);
        greg.addProperty("year", String.valueOf(day.getYear()));
        UmmalquraCalendar h = hijri(day);
        // The Hijri part has no weekday, unlike api.aladhan.com's, which names the weekday in
        // English and Arabic.
        JsonObject hijri = new JsonObject();
        hijri.addProperty("date", String.format(Locale.ROOT, "%02d-%02d-%d", h.get(Calendar.DAY_OF_MONTH), h.get(Calendar.MONTH) + 1, h.get(Calendar.YEAR)));
        hijri.addProperty("format", "DD-MM-YYYY");
        hijri.addProperty("day", String.format(Locale.ROOT, "%02d", h.get(Calendar.DAY_OF_MONTH)));
        JsonObject hm = names(h.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH), h.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar")));
        hm.addProperty("number", h.get(Calendar.MONTH) + 1);
        hijri.add("month", hm);
        hijri.addProperty("year", String.valueOf(h.get(Calendar.YEAR)));
        // Always empty here, while api.aladhan.com lists the day's Islamic holidays.
        hijri.add("holidays", new JsonArray());
        JsonObject date = new JsonObject();
        date.addProperty("readable", day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        // noon UTC of the day, so the day stays the same in any device zone within 11 hours
        date.addProperty("timestamp", String.valueOf(day.atTime(12, 0).toEpochSecond(ZoneOffset.UTC)));
        date.add("gregorian", greg);
        date.add("hijri", hijri);
        return date;
    }

    private static JsonObject names(String en, String ar) {
        JsonObject o = new JsonObject();
        o.addProperty("en", en);
        if (ar != null) o.addProperty("ar", ar);
        return o;
    }

    static UmmalquraCalendar hijri(LocalDate day) {
        UmmalquraCalendar h = new UmmalquraCalendar(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        h.setTime(Date.from(day.atTime(12, 0).toInstant(ZoneOffset.UTC)));
        return h;
    }

    /** The Gregorian day of a Hijri yyyyMMdd date. */
    static LocalDate fromHijri(String yyyymmdd) {
        if (yyyymmdd == null || !yyyymmdd.matches("\\d{7,8}")) {
            throw new BackendServer.ApiError(422, "The date is not valid", "source_id must be a Hijri date yyyyMMdd");
        }
        int y = Integer.parseInt(yyyymmdd.substring(0, yyyymmdd.length() - 4));
        int m = Integer.parseInt(yyyymmdd.substring(yyyymmdd.length() - 4, yyyymmdd.length() - 2));
        int d = Integer.parseInt(yyyymmdd.substring(yyyymmdd.length() - 2));
        if (m < 1 || m > 12 || d < 1 || d > 30) throw new BackendServer.ApiError(422, "The date is not valid", yyyymmdd);
        GregorianCalendar g = new UmmalquraCalendar(y, m - 1, d);
        GregorianCalendar out = new GregorianCalendar(g.getTimeZone());
        out.setTime(g.getTime());
        return LocalDate.of(out.get(Calendar.YEAR), out.get(Calendar.MONTH) + 1, out.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * pray/findOne: the Umm al-Qura times of one mosque's day (Makkah time), each as 12-hour
     * "hhmm", with the day's moazens and imams from the seed's rota.
     */
    static JsonObject day(JsonObject haram, String hijriDate) {
        LocalDate day = fromHijri(hijriDate);
        PrayerTimes t = times(haram.get("lat").getAsDouble(), haram.get("lng").getAsDouble(), day, CalculationMethod.UMM_AL_QURA.getParameters());
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("hhmm").withZone(ZoneOffset.ofHours(3));
        String[] keys = {"fajr", "sunrise", "zohr", "asr", "maghreb", "ishaa"};
        Date[] at = {t.fajr, t.sunrise, t.dhuhr, t.asr, t.maghrib, t.isha};
        JsonArray moazens = haram.getAsJsonArray("moazens"), imams = haram.getAsJsonArray("imams");
        int n = (int) day.toEpochDay();
        JsonObject out = new JsonObject();
        out.addProperty("date", hijriDate);
        for (int i = 0; i < keys.length; i++) {
            JsonObject pray = new JsonObject();
            pray.addProperty("time", hhmm.format(at[i].toInstant()));
            if (i != 1) {
                if (i == 0) pray.add("first_azan", moazens.get((n + 3) % moazens.size()));
                pray.add("azan", moazens.get((n + i) % moazens.size()));
                pray.add("call", moazens.get((n + i + 1) % moazens.size()));
                pray.add("iqama", moazens.get((n + i + 2) % moazens.size()));
                pray.add("imam", imams.get((n + i) % imams.size()));
            }
            out.add(keys[i], pray);
        }
        return out;
    }
}
