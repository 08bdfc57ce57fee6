/*
 * Receives Firebase Cloud Messaging events: a new registration token is saved through
 * LocalRepoImpl, and each incoming data message becomes both a stored Notification record and a
 * system notification. onMessageReceived picks the body text from the payload and passes it, with
 * the title, to pushNotification. pushNotification first stores the record with a combined
 * Gregorian and Hijri date text, then posts a notification that opens SplashActivity. Because
 * storing happens before the notification is built, the record is kept even if posting fails
 * afterwards. Notification IDs come from the current time, so separate messages show as separate
 * entries.
 */
package com.gardanor.alharamain.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Notification;
import com.gardanor.alharamain.ui.intro.SplashActivity;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

    /** Firebase hands the app its token here; the logins send the stored token to the server. */
    @Override
    public void onNewToken(String token) {
        new LocalRepoImpl(this).storeFCMToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Logs the whole data map at error level under the tag PUSH for every incoming message,
        // including ones with an empty map.
        Log.e("PUSH", message.getData().toString());
        // Messages whose data map is empty, such as notification-only payloads, stop here and
        // produce neither a stored record nor a notification.
        if (message.getData().size() > 0) {
            try {
                Map<String, String> notification = message.getData();
                // Uses the "message" key as the body; if that key is absent, get returns null and
                // toString throws NullPointerException, which moves control to the catch block.
                pushNotification(notification.get("message").toString(), notification.get("title").toString());
            } catch (NullPointerException e) {
                Map<String, String> notification = message.getData();
                // The fallback reads the "body" key instead and reads title again, so a payload
                // lacking both "message" and "body", or lacking "title", lets the
                // NullPointerException leave this method.
                pushNotification(notification.get("body").toString(), notification.get("title").toString());
            }
        }
    }

    private void pushNotification(String message, String title) {
            LocalRepo localRepo = new LocalRepoImpl(this);
            UmmalquraCalendar hijri = new UmmalquraCalendar();
            // The app language chosen here sets both the digit style of the day and year and the
            // language of the Hijri month name.
            String language = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
            NumberFormat formatter = NumberFormat.getInstance(new Locale(language));
            // Grouping is off so the Hijri year prints as plain digits, for example 1234 rather
            // than 1,234 in an English locale.
            formatter.setGroupingUsed(false);
            String hijriMonth = hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(language));
            String hijriDate = formatter.format(hijri.get(Calendar.DAY_OF_MONTH)) +
                    " " + hijriMonth + " " + formatter.format(hijri.get(Calendar.YEAR));
            // The stored date text is the current moment as day, full month name and four-digit
            // year in the device's default locale and calendar, then " - ", then the Hijri day,
            // month and year in the app language; the third argument is always false and the last
            // comes from getMsjed.
            localRepo.storeNotifications(new Notification(message,
                    new SimpleDateFormat("dd MMMM yyyy").format(hijri.getTime()) + " - " + hijriDate, false, localRepo.getMsjed()));
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Intent intent = new Intent(this, SplashActivity.class);
            // Each call to getNotificationId reads the clock again, so this request code and the
            // notification ID used below can differ by a millisecond.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, getNotificationId() /* Request code */, intent, 0);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            // On API 26 and later a notification must belong to a channel, so the high-importance
            // channel is created and its ID set on the builder before build; creating a channel
            // whose ID already exists does not add a second one.
            if (Build.VERSION.SDK_INT >= 26) {
                CharSequence channelName = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", channelName, importance);
                notificationBuilder.setChannelId("my_channel_01");
                notificationManager.createNotificationChannel(notificationChannel);
            }
            android.app.Notification notification = notificationBuilder.build();
            notificationManager.notify(getNotificationId() /* ID of notification */, notification);
    }

    private int getNotificationId() {
        // Keeps only the low 32 bits of the millisecond clock, so the value can be negative;
        // messages posted in different milliseconds get different IDs and do not replace each
        // other.
        return (int) System.currentTimeMillis();
    }

    private int getNotificationIcon() {
        // Lollipop and later use the dedicated notification drawable; older releases fall back to
        // the launcher icon.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notification_logo : R.mipmap.ic_launcher;
    }
}
