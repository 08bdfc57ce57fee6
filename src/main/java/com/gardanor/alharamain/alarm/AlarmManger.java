/*
 * Schedules the day's remaining prayer alarms whenever it receives a broadcast. It picks the
 * stored times for today by day of month, switching to the next day's entry once Isha has passed.
 * For each prayer still ahead, it registers an exact alarm that delivers an Alarm broadcast, or an
 * AlarmSunrise broadcast for sunrise. Extras on each intent tell the receiver which azan to play,
 * which title to show and whether to sound at all.
 */
package com.gardanor.alharamain.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Prayer;
import com.gardanor.alharamain.data.models.PrayerSettings;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.Calendar;

public class AlarmManger extends BroadcastReceiver {

    LocalRepo localRepo;
    /**
     * Chosen day's times; set in onReceive before either fire method reads it.
     */
    private Prayer pray;

    @Override
    public void onReceive(Context context, Intent intent) {
        localRepo = new LocalRepoImpl(context);
        // With no stored times nothing is scheduled.
        if (localRepo.getPrayer().size() > 0) {
            Calendar calendar = Calendar.getInstance();
            // The list is read as one entry per day of month, so day 15 reads index 14, and after
            // Isha index 15 gives day 16.
            pray = localRepo.getPrayer().get(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            // after isha, move on to the next day's times if they exist
            if (pray.getTimeMillie(PrayerSettings.SALA.ESHAA) < calendar.getTimeInMillis() && calendar.get(Calendar.DAY_OF_MONTH) < localRepo.getPrayer().size())
                pray = localRepo.getPrayer().get(calendar.get(Calendar.DAY_OF_MONTH));

            // On day 30 of a 30-entry list there is no next entry, so after Isha today's entry
            // stays and every check below fails, scheduling nothing. Each prayer is checked on its
            // own, so after a switch to the next day normally all six are scheduled.
            if (calendar.getTimeInMillis() < pray.getTimeMillie(PrayerSettings.SALA.FAJR)) {
                fireAlarm(PrayerSettings.SALA.FAJR, context);
            }
            if (calendar.getTimeInMillis() < pray.getTimeMillie(PrayerSettings.SALA.SUNRISE)) {
                fireSunRiseAlarm(context);
            }
            if (calendar.getTimeInMillis() < pray.getTimeMillie(PrayerSettings.SALA.DUHER)) {
                fireAlarm(PrayerSettings.SALA.DUHER, context);
            }
            if (calendar.getTimeInMillis() < pray.getTimeMillie(PrayerSettings.SALA.ASR)) {
                fireAlarm(PrayerSettings.SALA.ASR, context);
            }
            if (calendar.getTimeInMillis() < pray.getTimeMillie(PrayerSettings.SALA.MAGHREB)) {
                fireAlarm(PrayerSettings.SALA.MAGHREB, context);
            }
            if (calendar.getTimeInMillis() < pray.getTimeMillie(PrayerSettings.SALA.ESHAA)) {
                fireAlarm(PrayerSettings.SALA.ESHAA, context);
            }
        }
    }

    private void fireAlarm(PrayerSettings.SALA prayer, Context context) {
        Intent i = new Intent(context, Alarm.class);
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Azan resource chosen for this prayer; Alarm falls back to the Madinah sound when it is
        // absent.
        i.putExtra("alarm", localRepo.getAlarm(prayer));
        i.putExtra("sala", getTitle(prayer, context));
        // Alarm checks only whether the sound extra exists, so an inactive prayer still gets a
        // notification, just without sound.
        if (localRepo.isActivePrayer(prayer))
            i.putExtra("sound", true);
        PendingIntent broadcast =
                PendingIntent.getBroadcast(context, getID(prayer), i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // API 21 and later use setAlarmClock, which fires at the exact time as a user-visible
        // alarm clock; older versions use setExact with RTC_WAKEUP so the device wakes.
        if (Build.VERSION.SDK_INT >= 21)
            alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(pray.getTimeMillie(prayer), broadcast), broadcast);
        else
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, pray.getTimeMillie(prayer), broadcast);

    }

    private void fireSunRiseAlarm(Context context) {
        Intent i = new Intent(context, AlarmSunrise.class);
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        if (localRepo.isActivePrayer(PrayerSettings.SALA.SUNRISE))
            i.putExtra("sound", true);
        // Sunrise targets a different receiver and uses a resource id as its request code, keeping
        // it apart from the prayer codes.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, R.id.btn_shoroq, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 21)
            alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(pray.getTimeMillie(PrayerSettings.SALA.SUNRISE), broadcast), broadcast);
        else
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, pray.getTimeMillie(PrayerSettings.SALA.SUNRISE), broadcast);

    }

    /**
     * Any value not listed falls back to the Fajr title.
     */
    private String getTitle(PrayerSettings.SALA prayers, Context context) {
        switch (prayers) {
            case FAJR:
                return Prayer.getFajrNotificationTitle(LocaleHelperImpl.getInstance(context));
            case DUHER:
                return Prayer.getDuhrNotificationTitle(LocaleHelperImpl.getInstance(context));
            case SUNRISE:
                return Prayer.getSunRiseNotificationTitle(LocaleHelperImpl.getInstance(context));
            case ASR:
                return Prayer.getAsrNotificationTitle(LocaleHelperImpl.getInstance(context));
            case MAGHREB:
                return Prayer.getMaghrebNotificationTitle(LocaleHelperImpl.getInstance(context));
            case ESHAA:
                return Prayer.getIshaNotificationTitle(LocaleHelperImpl.getInstance(context));
            default:
                return Prayer.getFajrNotificationTitle(LocaleHelperImpl.getInstance(context));
        }
    }

    /**
     * Request codes run from 11111 to 11116; any value not listed shares Fajr's code.
     */
    private int getID(PrayerSettings.SALA prayers) {
        switch (prayers) {
            case FAJR:
                return 11111;
            case DUHER:
                return 11112;
            case SUNRISE:
                return 11113;
            case ASR:
                return 11114;
            case MAGHREB:
                return 11115;
            case ESHAA:
                return 11116;
            default:
                return 11111;
        }
    }
}
