/*
 * When a prayer notification is current, replaces it with a quieter copy. It cancels all of the
 * app's notifications, reposts the saved title on a new low-importance channel with no sound set,
 * clears the saved title and stops AlarmService. Because the title is cleared, later broadcasts do
 * nothing until Alarm saves a new one.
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
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;

import java.util.Calendar;

public class VolumeChangeReceiver extends BroadcastReceiver {
    private Notification notification;
    Integer notificationID = 120;
    private LocalRepo localRepo;

    @Override
    public void onReceive(Context context, Intent intent) {
        localRepo = new LocalRepoImpl(context);
        // An empty string marks that no prayer notification is pending; Alarm sets the title and
        // this method clears it.
        if(!localRepo.getCurrentSala().isEmpty()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(localRepo.getCurrentSala())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher))
                    .setSmallIcon(getNotificationIcon())
                    .setAutoCancel(true)
                    .setVibrate(new long[]{0, 500, 1000})
                    .setDefaults(Notification.DEFAULT_LIGHTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The title plus the current milliseconds gives a new channel id each time, so a
                // fresh low-importance channel is created instead of reusing one whose settings
                // are fixed.
                String channelId = localRepo.getCurrentSala() + Calendar.getInstance().getTimeInMillis();
                String name = context.getString(R.string.app_name);

                NotificationChannel mChannel = new NotificationChannel(
                        channelId, name, NotificationManager.IMPORTANCE_LOW);

                AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();


                mChannel.setLightColor(Color.GRAY);
                mChannel.enableLights(true);
                mBuilder.setChannelId(channelId);

                notificationManager.createNotificationChannel(mChannel);
            }
            notification = mBuilder.build();
            // Uses the same id 120 as Alarm, although cancelAll above has already removed the old
            // notification.
            notificationManager.notify(notificationID, notification);
            localRepo.setCurrentSala("");
            Intent intentSer = new Intent(context,AlarmService.class);
            // Stopping the service runs after the repost; if AlarmService is not running, the call
            // returns false and nothing else happens.
            context.stopService(intentSer);
        }
    }
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_logo : R.mipmap.ic_launcher;
    }
}
