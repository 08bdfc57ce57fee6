package com.gardanor.alharamain.alarm;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.gardanor.alharamain.R;

/**
 * Plays an azan (the "alarm" extra, a raw resource id as Alarm reads it; the Madinah recording
 * without one) on the alarm stream until it ends or the service is stopped, as
 * VolumeChangeReceiver does when a volume key is pressed.
 */
public class AlarmService extends Service {

    private MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int sound = intent == null ? R.raw.madinah_azan : intent.getIntExtra("alarm", R.raw.madinah_azan);
        if (player != null) player.release();
        player = MediaPlayer.create(this, sound,
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build(), 0);
        if (player == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        player.setOnCompletionListener(mp -> stopSelf());
        player.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
