/*
 * Draws a home-screen widget with one day's prayer times, highlights one prayer, and can show a
 * live timer to or from it. Each refresh goes through updateAppWidget: it picks the day's Prayer
 * from the repository, calls selectPray and setSelected to fill the header, writes the six times,
 * then maybe calls showTimer. All these helpers write into the shared static views, which is
 * pushed to the widget only at the end. A tap on the header sends a broadcast that onReceive uses
 * to switch the timer on or off through counter. Each timer tick then re-runs updateAppWidget for
 * every instance.
 */
package com.gardanor.alharamain;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Prayer;
import com.gardanor.alharamain.data.models.PrayerSettings.SALA;
import com.gardanor.alharamain.utils.CountUpTimer;
import com.gardanor.alharamain.utils.helper.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of App Widget functionality.
 */

public class SalaTimeWidget extends AppWidgetProvider {

    /**
     * Rebuilt on each updateAppWidget call; the helpers add their changes to it before
     * appWidgetManager.updateAppWidget sends it.
     */
    private static RemoteViews views;
    /**
     * The day entry shown: today's, or tomorrow's once the Eshaa cutoff has passed.
     */
    private static Prayer pray;
    private static long restTime;
    private static CountDownTimer countDownTimer;
    private static CountUpTimer countUpTimer;
    /**
     * Timer state: -1 means off, 1 means a tap asked to start a new timer, and 0 means a timer is
     * running and only its text needs redrawing.
     */
    private static int counter = -1;
    /**
     * The system locale, used to format the prayer times, the timer text and the dates.
     */
    private static Locale current;

    /**
     * Builds a fresh view for one widget instance. If the repository has no prayers, it pushes the
     * layout without setting any text.
     */
    static void updateAppWidget(final Context context, AppWidgetManager appWidgetManager,
                                final int appWidgetId) {

        final LocalRepo repo = new LocalRepoImpl(context);
        views = new RemoteViews(context.getPackageName(), R.layout.sala_time_widget);

        // The repository is queried again on each call below, not cached.
        if (repo.getPrayer().size() > 0) {

            Calendar calendar = Calendar.getInstance();
            current = Resources.getSystem().getConfiguration().locale;
            // Entries are indexed by day of month, so the 5th reads index 4; the list must hold an
            // entry for today.
            pray = repo.getPrayer().get(calendar.get(Calendar.DATE) - 1);
            // 1800000 ms is 30 minutes: half an hour after Eshaa the widget switches to the next
            // day's Fajr, when the stored month holds that day (as AlarmManger checks).
            if ((pray.getTimeMillie(SALA.ESHAA) + 1800000) < calendar.getTimeInMillis() && calendar.get(Calendar.DATE) < repo.getPrayer().size()) {
                pray = repo.getPrayer().get(calendar.get(Calendar.DATE));
                selectPray(SALA.FAJR, context, current);
            } else
                selectPray(pray.getCurrentPray(), context, current);

            views.setTextViewText(R.id.tv_fajr_time, pray.getTimeString(SALA.FAJR, current));
            views.setTextViewText(R.id.tv_shoroq_time, pray.getTimeString(SALA.SUNRISE, current));
            views.setTextViewText(R.id.tv_duhr_time, pray.getTimeString(SALA.DUHER, current));
            views.setTextViewText(R.id.tv_asr_time, pray.getTimeString(SALA.ASR, current));
            views.setTextViewText(R.id.tv_maghrb_time, pray.getTimeString(SALA.MAGHREB, current));
            views.setTextViewText(R.id.tv_essha_time, pray.getTimeString(SALA.ESHAA, current));

            if (repo.getMsjedType() == Constants.MASJED_HARAM)
                views.setInt(R.id.view_sala_content, "setBackgroundResource", R.drawable.ic_makka_sala_bg);
            else
                views.setInt(R.id.view_sala_content, "setBackgroundResource", R.drawable.ic_madina_sala_bg);

            // counter 1 cancels any running timer and starts a new one, 0 only redraws the timer
            // text, and -1 stops both timers. This runs after selectPray so the timer text
            // replaces the prayer time in tv_sala_time.
            if (counter == 1) {
                showTimer(context, appWidgetManager, appWidgetId, true);
            } else if (counter == 0) {
                showTimer(context, appWidgetManager, appWidgetId, false);
            } else {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (countUpTimer != null)
                    countUpTimer.cancel();
            }
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Times the prayer returned by getCurrentPray: a countdown if its time is still ahead,
     * otherwise a count-up from it.
     */
    private static void showTimer(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean force) {

        // Cancelling first keeps a second timer from running alongside an old one when a new one
        // is started.
        if (force) {
            if (countDownTimer != null)
                countDownTimer.cancel();
            if (countUpTimer != null)
                countUpTimer.cancel();
        }
        Calendar calendar = Calendar.getInstance();
        if (pray.getTimeMillie(pray.getCurrentPray()) > calendar.getTimeInMillis()) {
            restTime = pray.getTimeMillie(pray.getCurrentPray()) - calendar.getTimeInMillis();
            showCountDown(restTime, context, appWidgetManager, appWidgetId, force);
        } else {
            restTime = calendar.getTimeInMillis() - pray.getTimeMillie(pray.getCurrentPray());
            showCountUp(restTime, context, appWidgetManager, appWidgetId, force);
        }
    }

    private static void showCountUp(long millisUntilFinished, final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId, boolean force) {
        // Splits the milliseconds into hours plus leftover minutes and seconds; for example,
        // 3725000 ms gives 1 h, 62-60 = 2 min and 3725-3720 = 5 s.
        views.setTextViewText(R.id.tv_sala_time, String.format(current, context.getString(R.string.text_prayer_from),
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        // Only a forced call starts a timer. Later refreshes from its ticks pass false and reuse
        // it.
        if (force) {
            countUpTimer = new CountUpTimer(millisUntilFinished) {
                @Override
                public void onTick(int second) {
                    // Setting counter to 0 makes the refreshes it triggers redraw the text without
                    // starting a new timer.
                    counter = 0;
                    updateAllWidgets(context, appWidgetManager);
                }

                @Override
                public void onFinish() {
                    // Setting counter back to -1 makes the next refresh cancel both timers and
                    // show the plain prayer time again.
                    counter = -1;
                    updateAllWidgets(context, appWidgetManager);
                }
            };
            countUpTimer.start();
        }

    }

    private static void showCountDown(long millisUntilFinished, final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId, boolean force) {
        views.setTextViewText(R.id.tv_sala_time, String.format(current, context.getString(R.string.text_prayer_remain),
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        if (force) {
            // Ticks each second until the prayer time; onFinish then switches the widget back to
            // its normal display.
            countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    counter = 0;
                    updateAllWidgets(context, appWidgetManager);
                }

                @Override
                public void onFinish() {
                    counter = -1;
                    updateAllWidgets(context, appWidgetManager);
                }
            }.start();
        }

    }

    /**
     * Refreshes every instance of this provider, not only the instance that started the timer.
     */
    private static void updateAllWidgets(Context context, AppWidgetManager appWidgetManager) {
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, SalaTimeWidget.class));
        for (int id : ids) {
            updateAppWidget(context, appWidgetManager, id);
        }
    }

    /**
     * Clears all highlights, then highlights the chosen prayer's button and fills the header. If
     * the value matches none of the six cases, only the highlights are cleared.
     */
    private static void selectPray(SALA prayer, Context context, Locale current) {
        unSelectPrayer();
        switch (prayer) {
            case FAJR:
                setSelected(prayer, R.id.btn_fajr, context.getString(R.string.text_fajr),
                        pray.getTimeString(prayer, current), R.drawable.ic_fajr_color, context);
                break;
            case SUNRISE:
                setSelected(prayer, R.id.btn_shoroq, context.getString(R.string.text_shoroq),
                        pray.getTimeString(prayer, current), R.drawable.ic_shoroq_color, context);
                break;
            case DUHER:
                setSelected(prayer, R.id.btn_duhr, context.getString(R.string.text_duhr),
                        pray.getTimeString(prayer, current), R.drawable.ic_duhr_color, context);
                break;
            case ASR:
                setSelected(prayer, R.id.btn_asr, context.getString(R.string.text_asr),
                        pray.getTimeString(prayer, current), R.drawable.ic_asr_color, context);
                break;
            case MAGHREB:
                setSelected(prayer, R.id.btn_maghrb, context.getString(R.string.text_maghrb),
                        pray.getTimeString(prayer, current), R.drawable.ic_maghrb_color, context);
                break;
            case ESHAA:
                setSelected(prayer, R.id.btn_essha, context.getString(R.string.text_eshha),
                        pray.getTimeString(prayer, current), R.drawable.ic_eshaa_color, context);
                break;
        }
    }

    /**
     * Sets all six buttons to fully transparent black (#00000000) so that at most one of them is
     * highlighted at a time.
     */
    private static void unSelectPrayer() {
        views.setInt(R.id.btn_duhr, "setBackgroundColor", Color.parseColor("#00000000"));
        views.setInt(R.id.btn_asr, "setBackgroundColor", Color.parseColor("#00000000"));
        views.setInt(R.id.btn_maghrb, "setBackgroundColor", Color.parseColor("#00000000"));
        views.setInt(R.id.btn_essha, "setBackgroundColor", Color.parseColor("#00000000"));
        views.setInt(R.id.btn_fajr, "setBackgroundColor", Color.parseColor("#00000000"));
        views.setInt(R.id.btn_shoroq, "setBackgroundColor", Color.parseColor("#00000000"));
    }

    /**
     * The second argument is the layout id of the button to highlight, whichever prayer it is; the
     * other values fill the header title, time and icon.
     */
    private static void setSelected(SALA prayer, int btnDuhr, String string, String pryer_time, int res, Context context) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(pray.getDate().getDate());
        // Converts the same day to the Umm al-Qura Hijri calendar for the second half of the date
        // line.
        UmmalquraCalendar ucal = new UmmalquraCalendar();
        ucal.setTime(pray.getDate().getDate());

        views.setTextViewText(R.id.tv_sala_tittle, string);
        views.setTextViewText(R.id.tv_sala_time, pryer_time);
        views.setTextViewText(R.id.tv_sala_timezone, context.getText(R.string.masjed_time_zone));
        views.setImageViewResource(R.id.iv_sala_img, res);
        // The alpha 0x99 gives the selected button a semi-transparent black background.
        views.setInt(btnDuhr, "setBackgroundColor", Color.parseColor("#99000000"));
        // Shows the Gregorian date in the system locale, then " / ", then the Hijri date in that
        // locale's language.
        views.setTextViewText(R.id.tv_sala_date, new SimpleDateFormat("dd MMMM yyyy", current).format(cal.getTime()) + " / " + GeneralUtils.getHijriDateString(ucal, current.getLanguage()));

        // A tap on the header sends a broadcast back to this provider, and onReceive detects it by
        // this action string.
        Intent intent = new Intent(context, SalaTimeWidget.class);
        intent.setAction("use_custom_class");
        // With request code 0 and FLAG_UPDATE_CURRENT, each refresh updates the same PendingIntent
        // rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.btn_view_sala, pendingIntent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    /**
     * The super call still sends the standard widget broadcasts on to onUpdate and the other
     * callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("use_custom_class".equals(intent.getAction())) {
            // A tap from the off state (-1) asks for a timer. A tap while a timer is requested or
            // running (1 or 0) turns it off.
            if (counter == -1)
                counter = 1;
            else counter = -1;
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context.getPackageName(), SalaTimeWidget.class.getName());
            int[] ids = widgetManager.getAppWidgetIds(componentName);
            // Refreshes every instance so that the timer starts or stops at once.
            onUpdate(context, widgetManager, ids);
        }
    }


}
