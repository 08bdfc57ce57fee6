/*
 * Posts the prayer notification when a scheduled broadcast arrives. Extras set by the scheduler
 * choose the azan sound, the title and whether any sound plays. On Android O and later, a new
 * high-importance channel carries that sound. After posting, the title is saved to the local
 * repository as the current prayer, which the volume receiver later reads and clears.
 */
package com.gardanor.alharamain.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;

import java.util.Calendar;

public class Alarm extends BroadcastReceiver {
    private Notification notification;
    /**
     * Shared with the sunrise and volume receivers, so each new notification from any of them
     * replaces the one already shown.
     */
    Integer notificationID = 120;
    private LocalRepo localRepo;

    @Override
    public void onReceive(Context context, Intent intent) {
        localRepo = new LocalRepoImpl(context);
        String soundUriStr = "";
        // A missing extra falls back to the Madinah azan; any value other than the Makkah resource
        // also gets the Madinah URI below.
        int alarmSound = intent.getIntExtra("alarm", R.raw.madinah_azan);
        if (alarmSound == R.raw.makkah_azan) {
            soundUriStr = "android.resource://com.gardanor.alharamain/raw/makkah_azan";
        } else
            soundUriStr = "android.resource://com.gardanor.alharamain/raw/madinah_azan";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(intent.getStringExtra("sala"))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setVibrate(new long[]{0, 500, 1000})
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setSound(intent.hasExtra("sound") ? Uri.parse(soundUriStr) : null, AudioManager.STREAM_ALARM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the current time in milliseconds, so every alarm creates a new
            // channel; a channel's sound is fixed once created, so reusing one id would keep the
            // first sound.
            String channelId = "" + Calendar.getInstance().getTimeInMillis();
            String name = context.getResources().getString(R.string.app_name);

            NotificationChannel mChannel = new NotificationChannel(
                    channelId, name, NotificationManager.IMPORTANCE_HIGH);

            AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();


            if (intent.hasExtra("sound")) {
                mChannel.setSound(Uri.parse(soundUriStr), attributes);
            }

            mChannel.setLightColor(Color.GRAY);
            mChannel.enableLights(true);
            mBuilder.setChannelId(channelId);

            notificationManager.createNotificationChannel(mChannel);
        }
        notification = mBuilder.build();
        notificationManager.notify(notificationID, notification);
        // Saved after notify so the volume receiver finds a current prayer only once its
        // notification has been posted.
        localRepo.setCurrentSala(intent.getStringExtra("sala"));
        Intent intentSer = new Intent(context, AlarmService.class);
    }

    private int getNotificationIcon() {
        // Lollipop and later get the drawable logo, earlier versions the launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_logo : R.mipmap.ic_launcher;
    }
}
