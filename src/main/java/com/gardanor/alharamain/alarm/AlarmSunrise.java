/*
 * Posts the sunrise notification when its scheduled broadcast arrives. Unlike the prayer alarm, it
 * sets no azan sound. On Android O and later, the presence of the sound extra only decides whether
 * the new channel is high or low importance. It posts under the same notification id as the other
 * receivers, replacing whatever prayer notification is showing.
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
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Prayer;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.Calendar;
import java.util.Random;

public class AlarmSunrise extends BroadcastReceiver {
    private Notification notification;
    /**
     * Same id as Alarm and VolumeChangeReceiver, so this notification replaces theirs.
     */
    Integer notificationID = 120;

    @Override
    public void onReceive(Context context, Intent intent) {


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(Prayer.getSunRiseNotificationTitle(LocaleHelperImpl.getInstance(context)))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setVibrate(new long[]{0, 500, 1000})
                .setDefaults(Notification.DEFAULT_LIGHTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int imp;
            // A random number under 1000 plus the current time in milliseconds gives a new channel
            // for each sunrise, so a changed importance takes effect.
            String channelId = new Random().nextInt(1000) + "-" + Calendar.getInstance().getTimeInMillis();
            String name = context.getResources().getString(R.string.text_shoroq);
            // Low importance keeps the notification quiet when sunrise sound is off; high
            // importance lets the channel play its default sound.
            if (!intent.hasExtra("sound")) imp = NotificationManager.IMPORTANCE_LOW;
            else imp = NotificationManager.IMPORTANCE_HIGH;


            NotificationChannel mChannel = new NotificationChannel(
                    channelId, name, imp);

            mChannel.setLightColor(Color.GRAY);
            mChannel.enableLights(true);
            mBuilder.setChannelId(channelId);

            notificationManager.createNotificationChannel(mChannel);
        }
        notification = mBuilder.build();
        notificationManager.notify(notificationID, notification);


    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_logo : R.mipmap.ic_launcher;
    }
}
