/*
 * Holds one day's prayer timings, a map from prayer name to a time string, together with the
 * PrayDate they belong to, and turns them into display text or epoch milliseconds. Only the first
 * five characters of each timing are used and are read as HH:mm. For milliseconds, convertDate
 * lays them onto the stored date. getCurrentPray compares the device clock against those
 * milliseconds to pick a prayer, and the static title methods map a language code to fixed prayer
 * names and notification texts. Nothing in this class assigns date or timings, so both must
 * already be filled before any instance method runs.
 */
package com.gardanor.alharamain.data.models;

import com.gardanor.alharamain.data.models.PrayerSettings.SALA;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocalHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class Prayer {

    /**
     * Map keys used to look up each prayer in timings; getTitle also returns them as untranslated
     * names.
     */
    private static final String Fajr = "Fajr";
    private static final String Sunrise = "Sunrise";
    private static final String Dhuhr = "Dhuhr";
    private static final String Asr = "Asr";
    private static final String Maghrib = "Maghrib";
    private static final String Isha = "Isha";

    private PrayDate date;
    /**
     * Keyed by the constants above; a missing key yields null, and the substring calls below then
     * throw NullPointerException.
     */
    private HashMap<String, String> timings;


    /**
     * Returns the HH:mm part of the chosen timing for display. Any SALA value not listed, FAJR
     * included, falls to the default branch and reads the Fajr entry.
     */
    public String getTimeString(SALA sala, final Locale locale){
        String dateTime ;
        switch (sala){
            case SUNRISE:
                dateTime = timings.get(Sunrise);
                break;
            case DUHER:
                dateTime = timings.get(Dhuhr);
                break;
            case ASR:
                dateTime = timings.get(Asr);
                break;
            case MAGHREB:
                dateTime = timings.get(Maghrib);
                break;
            case ESHAA:
                dateTime = timings.get(Isha);
                break;
            default:
                dateTime = timings.get(Fajr);

        }

        // Keeps the first five characters and trims them, so a value such as "05:12 (+03)" becomes
        // "05:12"; a string shorter than five characters throws StringIndexOutOfBoundsException.
        dateTime = dateTime.substring(0,5).trim();
        // Only the Arabic language code sends the digits through GeneralUtils.convertToArabic;
        // every other locale keeps them as stored.
        if (locale.getLanguage().equalsIgnoreCase("ar"))
            dateTime = GeneralUtils.convertToArabic(dateTime);
        return dateTime;

    }

    /**
     * Returns the chosen timing as epoch milliseconds on the stored date, through the private
     * getters below, which each cut the HH:mm part and pass it to convertDate; FAJR takes the
     * default branch.
     */
    public long getTimeMillie(SALA sala){
        long dateTime;
        switch (sala){
            case SUNRISE:
                // getSunsetTime reads the Sunrise entry, so SUNRISE resolves to the sunrise
                // timing.
                dateTime = getSunsetTime();
                break;
            case DUHER:
                dateTime = getDhuhrTime();
                break;
            case ASR:
                dateTime = getAsrTime();
                break;
            case MAGHREB:
                dateTime = getMaghribTime();
                break;
            case ESHAA:
                dateTime = getIshaTime();
                break;
            default:
                dateTime = getFajrTime();

        }

        return dateTime;

    }

    private long getFajrTime(){
        String dateTime ;
        dateTime = timings.get(Fajr).substring(0,5).trim();
        return convertDate(dateTime);
    }


    private long getSunsetTime(){
        String dateTime ;
        dateTime = timings.get(Sunrise).substring(0,5).trim();
        return convertDate(dateTime);
    }

    private long getDhuhrTime(){
        String dateTime ;
        dateTime = timings.get(Dhuhr).substring(0,5).trim();
        return convertDate(dateTime);
    }

    private long getAsrTime(){
        String dateTime ;
        dateTime = timings.get(Asr).substring(0,5).trim();
        return convertDate(dateTime);
    }

    private long getMaghribTime(){
        String dateTime ;
        dateTime = timings.get(Maghrib).substring(0,5).trim();
        return convertDate(dateTime);
    }

    private long getIshaTime(){
        String dateTime ;
        dateTime = timings.get(Isha).substring(0,5).trim();
        return convertDate(dateTime);
    }


    /**
     * Copies the stored date into a Calendar in the default time zone and overwrites only hour and
     * minute, so "13:05" sets 13 and 5 while seconds and milliseconds stay as the date carried
     * them. A string without a colon throws ArrayIndexOutOfBoundsException, and non-digit parts
     * throw NumberFormatException.
     */
    private long convertDate(String timeString){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date.getDate());
        String[] timeArray = timeString.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeArray[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(timeArray[1]));

        long dateTime = calendar.getTimeInMillis();
        return dateTime;
    }


    public PrayDate getDate() {
        return date;
    }

    /**
     * Picks the prayer whose window holds the current time, each window running until 30 minutes
     * past that prayer's time, checked in order from Fajr to Maghrib. With Fajr at 04:30 and
     * sunrise at 05:50, 04:50 is before 05:00 and gives FAJR, while 05:10 is past 04:30 and before
     * 06:20 and gives SUNRISE. A time that passes none of the five checks, such as late evening,
     * yields ESHAA.
     */
    public SALA getCurrentPray(){
        final long ONE_HALF_HOUR = 30 * 60* 1000; // 30 min * 60 sec * 1000 msec

        long now = Calendar.getInstance().getTimeInMillis();

        // Each getter call reparses its timing string; the prayer times sit on the stored date,
        // while now comes from the device clock.
        if (now < getFajrTime() + ONE_HALF_HOUR)
            return SALA.FAJR;
        else if (now>getFajrTime() && now < getSunsetTime() + ONE_HALF_HOUR)
            return SALA.SUNRISE;
        else if (now > getSunsetTime() && now < getDhuhrTime() + ONE_HALF_HOUR)
            return SALA.DUHER;
        else if (now > getDhuhrTime() && now < getAsrTime() + ONE_HALF_HOUR)
            return SALA.ASR;
        else if (now > getAsrTime() && now < getMaghribTime() + ONE_HALF_HOUR)
            return SALA.MAGHREB;
        else
            return SALA.ESHAA;
    }



    /**
     * Returns the Fajr name for the helper's language code; en, ur, ms and fr have their own text,
     * and any other code, Arabic included, gets the Arabic name. The other title and notification
     * methods below follow the same switch shape.
     */
    public static String getFajrTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Fajr";

            case "ur":
                return "فجر";

            case "ms":
                return "Fajar";


            case "fr":
                return "Al-Fajr";

            default:
                return "الفجر";
        }
    }

    public static String getSunRiseTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Sunrise";

            case "ur":
                return "اشراق";

            case "ms":
                return "Matahari terbit";


            case "fr":
                return "Lever du soleil";

            default:
                return "الشروق";
        }
    }

    public static String getDuhrTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Dhuhr";

            case "ur":
                return "ظہر";

            case "ms":
                return "Dzuhur";


            case "fr":
                return "A-Dhohr";

            default:
                return "الظهر";
        }
    }

    public static String getAsrTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Aser";

            case "ur":
                return "عصر";

            case "ms":
                return "Ashar";


            case "fr":
                return "Al-Asr";

            default:
                return "العصر";
        }
    }

    public static String getMaghrebTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Maghrib";

            case "ur":
                return "مغرب";

            case "ms":
                // Returns the Maghrib key constant, whose text is the same as the English name.
                return Maghrib;


            case "fr":
                return "Al-Maghrib";

            default:
                return "المغرب";
        }
    }

    public static String getIshaTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Ishaa";

            case "ur":
                return "عشاء";

            case "ms":
                return "Isya";


            case "fr":
                return "Al-Icha";

            default:
                return "العشاء";
        }
    }


    /**
     * Notification title text for Fajr, chosen by language code with the Arabic text as the
     * fallback for unlisted codes.
     */
    public static String getFajrNotificationTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Time to offer Fajr";

            case "ur":
                return "پیش کرنے کا وقت فجر";

            case "ms":
                return "Tibalah saatnya shalat Fajar";

            case "fr":
                return "C’est maintenant le moment de la prière Al-Fajr";

            default:
                return "حان الآن موعد أذان الفجر";
        }
    }

    public static String getSunRiseNotificationTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Time to offer Sunrise";

            case "ur":
                return "پیش کرنے کا وقت اشراق";

            case "ms":
                return "Tibalah saatnya shalat Matahari terbit";

            case "fr":
                return "C’est maintenant le moment de la Lever du soleil";

            default:
                return "حان الآن موعد الشروق";
        }
    }

    public static String getDuhrNotificationTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Time to offer Dhuhr";

            case "ur":
                return "پیش کرنے کا وقت ظہر";

            case "ms":
                return "Tibalah saatnya shalat Dzuhur";

            case "fr":
                return "C’est maintenant le moment de la prière A-Dhohr";

            default:
                return "حان الآن موعد أذان الظهر";
        }
    }

    public static String getAsrNotificationTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Time to offer Aser";

            case "ur":
                return "پیش کرنے کا وقت عصر";

            case "ms":
                return "Tibalah saatnya shalat Ashar";

            case "fr":
                return "AC’est maintenant le moment de la prière l-Asr";

            default:
                return "حان الآن موعد أذان العصر";
        }
    }

    public static String getMaghrebNotificationTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Time to offer Maghrib";

            case "ur":
                return "پیش کرنے کا وقت مغرب";

            case "ms":
                return "Tibalah saatnya shalat Maghrib";

            case "fr":
                return "C’est maintenant le moment de la prière Al-Maghrib";

            default:
                return "حان الآن موعد أذان المغرب";
        }
    }

    public static String getIshaNotificationTitle(LocalHelper localHelper){
        switch (localHelper.getLanguage().getCode()) {
            case "en":
                return "Time to offer Ishaa";

            case "ur":
                return "پیش کرنے کا وقت عشاء";

            case "ms":
                return "Tibalah saatnya shalat Isya";

            case "fr":
                return "C’est maintenant le moment de la prière Al-Icha";

            default:
                return "حان الآن موعد أذان العشاء";
        }
    }

    /**
     * Maps a position from 0 to 4 to the untranslated map key in the order Fajr, Dhuhr, Asr,
     * Maghrib, Isha, so index 3 gives "Maghrib". Sunrise has no index, and any value outside 0 to
     * 4 returns Fajr.
     */
    public String getTitle(int index){
        switch (index){
            case 0:
                return Fajr;
            case 4:
                return Isha;
            case 3:
                return Maghrib;
            case 1:
                return Dhuhr;
            case 2:
                return Asr;
            default:
                return Fajr;
        }


    }


}
