/*
 * Downloads the Quran PDF with PRDownloader into the app's external Documents folder and shows its
 * progress in one notification. onCreate builds the notification builder once and, on API 26 and
 * later, its channel. Each start command launches a download whose listeners update that
 * notification under a shared ID. The listeners remove the notification when the download ends,
 * open PDFActivity on success, and post QuranDownloadFailed on the EventBus on error. Binding is
 * not supported, and START_NOT_STICKY stops the system from restarting the service after it is
 * killed.
 */
package com.gardanor.alharamain.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.events.QuranDownloadFailed;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.quran.PDFActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DownloadQuraanService extends Service {

    /**
     * Every notify and cancel call uses this ID, so progress updates replace one notification
     * instead of stacking new ones.
     */
    Integer notificationID = 100;
    /**
     * Holds the most recently built notification; the start or resume listener posts whatever was
     * built last.
     */
    private Notification notification;
    private NotificationCompat.Builder builder;
    private NotificationManagerCompat manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = NotificationManagerCompat.from(getApplicationContext());
        // setOnlyAlertOnce stops the frequent progress updates from alerting again, and the bar
        // starts determinate at 0 of 100.
        builder = new NotificationCompat.Builder(this, "quran_downloader_channel")
                .setContentTitle("جاري التحميل")
                .setOnlyAlertOnce(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(false)
                .setProgress(100, 0, false)
        ;
        // Channels exist only from API 26, and the builder's channel ID must match the channel
        // created here for the notification to appear on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("quran_downloader_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
            builder.setChannelId("quran_downloader_channel");
            manager.createNotificationChannel(channel);
        }
        notification = builder.build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PRDownloader.cleanUp(0);
        // App-specific external folder, which needs no storage permission to write.
        File folder = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String url;
        LocalRepo localRepo = new LocalRepoImpl(this);
        url = "https://downloads.example/api/containers/books/download/quran-" + (localRepo.getMsjed().equals(Constants.MASJED_NABWY) ? "madinah.pdf" : "madinah.pdf");
        // The target file name is fixed whichever masjid is selected.
        PRDownloader.download(GPHAPIBuilder.url(url), folder.getAbsolutePath(), "quran-madinah.pdf").build()
                .setOnStartOrResumeListener(() -> {
                    // Posts the initial 0% notification when the download starts or resumes.
                    manager.notify(notificationID, notification);
                })
                .setOnPauseListener(() -> {
                    Log.e("Downloader", "pause");
                })
                .setOnCancelListener(() -> {
                    // cancelAll removes every notification this app has posted, not only the
                    // progress one.
                    manager.cancelAll();
                    Toast.makeText(this, "فشل التحميل", Toast.LENGTH_SHORT).show();
                    Log.e("Downloader", "cancel");
                })
                .setOnProgressListener(progress -> {
                    // Percent is computed in float and truncated, e.g. 512 of 2048 bytes gives 25;
                    // with zero total and zero current bytes the division gives NaN, which casts
                    // to 0.
                    int downloadProgress = (int) ((float) progress.currentBytes / (float) progress.totalBytes * 100);
                    Log.e("Downloader", "progress " + downloadProgress + "%");
                    // Reuses the single builder, so the title and bar change in place and the
                    // rebuilt notification replaces the previous one under the same ID.
                    notification = builder.setProgress(100, downloadProgress, false)
                            .setContentTitle("جاري التحميل " + downloadProgress + "%")
                            .build();
                    manager.notify(notificationID, notification);
                }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The progress notification goes before the reader opens; FLAG_ACTIVITY_NEW_TASK
                // is required to start an activity from a service context.
                manager.cancel(notificationID);
                startActivity(new Intent(DownloadQuraanService.this, PDFActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void onError(com.downloader.Error error) {
                // Removes the progress notification, says the download failed, and lets the
                // screens that started it enable their Quran button again.
                manager.cancel(notificationID);
                Toast.makeText(DownloadQuraanService.this, "فشل التحميل", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new QuranDownloadFailed());
                Log.e("Downloader", " " + error.getServerErrorMessage());
            }
        });

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private int getNotificationId() {
        return (int) System.currentTimeMillis();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service, so no binder is handed out.
        return null;
    }

    private int getNotificationIcon() {
        // From Lollipop the small icon uses the dedicated notification drawable, and earlier
        // versions fall back to the launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_logo : R.mipmap.ic_launcher;
    }
}
