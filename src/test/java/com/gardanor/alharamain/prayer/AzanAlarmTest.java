/*
 * Tests the azan alarm chain by sending broadcasts to the app's receivers and draining the main
 * looper after each one. PrayerClock fixes the current hour and supplies a month of prayer days;
 * saving those days and sending the AlarmManger broadcast schedules one alarm for each prayer time
 * still ahead, and the tests read the alarms back through Robolectric's AlarmManager shadow.
 * Further broadcasts play out an azan: the notification and its sound channel, a volume change
 * that lowers it and stops AlarmService, sunrise, and shutdown, which clears the notifications.
 * The clock is reset after each test.
 */
package com.gardanor.alharamain.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.alarm.Alarm;
import com.gardanor.alharamain.alarm.AlarmManger;
import com.gardanor.alharamain.alarm.AlarmService;
import com.gardanor.alharamain.alarm.AlarmSunrise;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.PrayerSettings;
import com.gardanor.alharamain.data.models.PrayerSettings.SALA;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Azan alarms: scheduled from the stored days, the notification with the mosque's sound, the volume key, sunrise, shutdown. */
@RunWith(RobolectricTestRunner.class)
public class AzanAlarmTest {
    /**
     * Fields are set up per test instance on the Robolectric application, which is fresh for each
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final LocalRepoImpl repo = new LocalRepoImpl(app);

    @Before
    public void english() {
        // The English notification titles asserted below depend on this.
        new LocaleHelperImpl(app).setLanguage(Language.languages[1]);
    }

    @After
    public void realClock() {
        // The fixed hour would otherwise carry over into later tests.
        PrayerClock.reset();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so nothing has happened until it is drained.
        ShadowLooper.idleMainLooper();
    }

    private List<ScheduledAlarm> scheduleAt(int hour) {
        PrayerClock.at(hour);
        repo.savePrayer(PrayerClock.month());
        // Only Fajr and Dhuhr have settings; Dhuhr's azan is off.
        repo.savePrayerSettings(Arrays.asList(new PrayerSettings(SALA.FAJR, true, R.raw.makkah_azan),
                new PrayerSettings(SALA.DUHER, false, -1)));
        broadcast(new Intent(app, AlarmManger.class));
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /**
     * Returns whole minutes since the epoch, for the day `days` from today, so the comparisons
     * ignore seconds.
     */
    private static long today(int hour, int minute, int days) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, days);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis() / 60000;
    }

    @Test
    public void schedulesTheTimesStillAheadAndAfterIshaTheNextDay() {
        List<Long> minutes = new ArrayList<>();
        for (ScheduledAlarm alarm : scheduleAt(10)) minutes.add(alarm.getTriggerAtMs() / 60000);
        // At 10:00 the 04:30 and 05:50 times have passed, leaving four; Dhuhr at 12:20 is
        // scheduled even though its azan is off.
        assertEquals(Arrays.asList(today(12, 20, 0), today(15, 40, 0), today(18, 30, 0), today(20, 0, 0)), minutes);

        PrayerClock.at(21);
        // Skipped on the month's last day, when the next day falls in another month.
        assumeTrue(Calendar.getInstance().get(Calendar.DATE) < Calendar.getInstance().getActualMaximum(Calendar.DATE));
        minutes.clear();
        for (ScheduledAlarm alarm : scheduleAt(21)) minutes.add(alarm.getTriggerAtMs() / 60000);
        // At 21:00, past the last time of 20:00, all six times of the next day are scheduled.
        assertEquals(Arrays.asList(today(4, 30, 1), today(5, 50, 1), today(12, 20, 1), today(15, 40, 1),
                today(18, 30, 1), today(20, 0, 1)), minutes);
    }

    @Test
    public void reschedulingCarriesTheChangedAzanSetting() {
        scheduleAt(10); // Dhuhr's azan is off
        repo.savePrayerSettings(Arrays.asList(new PrayerSettings(SALA.DUHER, true, R.raw.makkah_azan)));
        broadcast(new Intent(app, AlarmManger.class));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // From 10:00 the earliest alarm is Dhuhr at 12:20, so its saved intent is inspected.
        Intent dhuhr = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        assertTrue(dhuhr.hasExtra("sound"));
        // Rescheduling takes up the new setting: "sound" is now present and "alarm" is the Makkah
        // azan.
        assertEquals(R.raw.makkah_azan, dhuhr.getIntExtra("alarm", 0));
    }

    @Test
    public void azanWithTheMosqueSoundSilencedByTheVolumeKeyThenSunriseAndShutdown() {
        broadcast(new Intent(app, Alarm.class).putExtra("alarm", R.raw.makkah_azan)
                .putExtra("sala", "Time to offer Dhuhr").putExtra("sound", true));
        // Notification id 120 is shared by azan, the quiet version and sunrise.
        Notification azan = shadowOf(notifications).getNotification(120);
        assertEquals("Time to offer Dhuhr", azan.extras.getString(Notification.EXTRA_TITLE));
        // The channel's sound is the raw resource that was passed in "alarm".
        assertEquals("android.resource://com.gardanor.alharamain/raw/makkah_azan",
                notifications.getNotificationChannel(azan.getChannelId()).getSound().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel(azan.getChannelId()).getImportance());
        // The current prayer is stored while the azan plays.
        assertEquals("Time to offer Dhuhr", repo.getCurrentSala());

        broadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        Notification quiet = shadowOf(notifications).getNotification(120);
        assertEquals("Time to offer Dhuhr", quiet.extras.getString(Notification.EXTRA_TITLE));
        // The same notification is posted again on a low-importance channel, which silences it.
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel(quiet.getChannelId()).getImportance());
        // The stored current prayer is cleared to the empty string.
        assertEquals("", repo.getCurrentSala());
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        broadcast(new Intent(app, AlarmSunrise.class));
        // The sunrise receiver posts its own title under the same id, 120.
        assertEquals("Time to offer Sunrise", shadowOf(notifications).getNotification(120).extras.getString(Notification.EXTRA_TITLE));

        broadcast(new Intent(Intent.ACTION_SHUTDOWN));
        // Shutdown clears every notification.
        assertEquals(0, shadowOf(notifications).size());
    }
}
