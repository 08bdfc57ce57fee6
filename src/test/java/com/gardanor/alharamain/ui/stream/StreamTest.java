/*
 * Checks the live-stream screens against the backend started by backend.BackendServer, with the
 * app set to its first language (Arabic). setUp stores the server's links so the screens can look
 * up their stream addresses. It also records every data source handed to a MediaPlayer, and plays
 * compares the newest one with an expected stream. TestClock fixes the current time for the
 * Friday-sermon window and is cleared after each test. waitFor pumps the main looper while
 * background threads hand the streams to the players.
 */
package com.gardanor.alharamain.ui.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;


import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Live streams and the sermon archive against the server stand-in (Makkah, Arabic). */
@RunWith(RobolectricTestRunner.class)
public class StreamTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Data sources in the order the media info provider was asked about them.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        System.setProperty("alharamain.server", backend.BackendServer.start());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        new LocaleHelperImpl(app).setLanguage(Language.languages[0]);
        // as the splash screen stores them
        new LocalRepoImpl(app).storeLinks(GPHAPIBuilder.getGPHAPI().getLinks().blockingFirst());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(125000, 0);
        });
    }

    @After
    public void tearDown() {
        TestClock.clear();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs the main looper until done; the players are handed their streams from AsyncTask. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at least 20 rounds even when done is already true, so late callbacks still arrive,
        // and stops after 300 rounds. Each round drains the looper and sleeps 10 ms.
        for (int i = 0; i < 20 || i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The stream last handed to a player (the server stand-in serves the stored links). */
    private boolean plays(String url) {
        // The expected address goes through GPHAPIBuilder.url and DataSource.toDataSource, so it
        // is compared in the same form the player received.
        return !played.isEmpty() && played.get(played.size() - 1).equals(DataSource.toDataSource(app, Uri.parse(GPHAPIBuilder.url(url))));
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is released there). */
    private static void tap(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fridaySermonCountsDownOutsideTheWindow() throws Exception {
        TestClock.set(Instant.parse("2024-03-14T09:30:00Z").toEpochMilli()); // Thursday 12:30 GMT+3
        Activity screen = Robolectric.buildActivity(LiveStreamAudioActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Thursday 12:30 in Makkah is outside the Friday window, so the countdown is shown and the
        // player stays hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.time_view).getVisibility());
        assertFalse(((TextView) screen.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.player_view).getVisibility());
        // No data source was requested, so no stream was handed to a player.
        assertTrue(played.isEmpty());
    }

    @Test
    public void fridaySermonCountsDownToNoonInMakkahFromAPhoneInAnotherZone() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // The device zone is moved to GMT to check that the countdown still counts in Makkah time.
        // The finally block restores the old zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        try {
            TestClock.set(Instant.parse("2024-03-14T09:30:00Z").toEpochMilli()); // Thursday 12:30 GMT+3
            // The expected text formats 1 and 0 with the Arabic locale, so the digits match the
            // screen's.
            Activity screen = Robolectric.buildActivity(LiveStreamAudioActivity.class).setup().get();
            // Friday 12:30 GMT+3 (the minutes of now are kept): one day, no hours
            assertEquals(String.format(new Locale("ar"), screen.getString(R.string.hrs), 1L, 0L),
                    ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void fridaySermonPlaysTheChosenLanguageInTheWindow() throws Exception {
        // Friday 12:30 in Makkah is inside the window, so the Arabic stream plays and the
        // countdown is hidden.
        TestClock.set(Instant.parse("2024-03-15T09:30:00Z").toEpochMilli()); // Friday 12:30 GMT+3
        Activity screen = Robolectric.buildActivity(LiveStreamAudioActivity.class).setup().get();
        VideoView video = screen.findViewById(R.id.video_play_activity_video_view);
        waitFor(() -> plays("https://stream.example/jumaa/madinah-ar.m3u8") && video.isPlaying());
        assertEquals(View.GONE, screen.findViewById(R.id.time_view).getVisibility());

        Spinner languages = screen.findViewById(R.id.spinner_lngs);
        // Position 2 must be the Urdu label before it is picked. Positions 2 and 5 switch the
        // player to the ur and tr streams.
        assertEquals(screen.getString(R.string.lang_ordo), languages.getItemAtPosition(2));
        languages.setSelection(2);
        waitFor(() -> plays("https://stream.example/jumaa/madinah-ur.m3u8") && video.isPlaying());
        languages.setSelection(5);
        waitFor(() -> plays("https://stream.example/jumaa/madinah-tr.m3u8") && video.isPlaying());

        // The play button toggles the video: the first tap pauses it and the second resumes it.
        tap(screen, R.id.btn_play_audio);
        assertFalse(video.isPlaying());
        tap(screen, R.id.btn_play_audio);
        assertTrue(video.isPlaying());
    }

    @Test
    public void arafahPlaysTheStreamOfTheChosenLanguageFromTheSettings() throws Exception {
        Activity screen = Robolectric.buildActivity(ArfaLiveStreamActivity.class).setup().get();
        VideoView video = screen.findViewById(R.id.video_play_activity_video_view);
        Spinner languages = screen.findViewById(R.id.spinner_langs);
        // Before any selection, the Arafah screen plays the en stream.
        waitFor(() -> plays("https://stream.example/arafah/en.m3u8") && video.isPlaying());
        // The spinner offers ten languages, and position 3 switches to the ur stream.
        assertEquals(10, languages.getCount());
        languages.setSelection(3);
        waitFor(() -> plays("https://stream.example/arafah/ur.m3u8") && video.isPlaying());
        tap(screen, R.id.btn_play_audio);
        assertFalse(video.isPlaying());
    }

    @Test
    public void liveLessonsPlayTheStoredVideo() {
        Activity screen = Robolectric.buildActivity(LiveLecturesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The video container's first child is a TextView naming the loaded video, so its text
        // shows which stored id the screen used.
        TextView player = (TextView) ((ViewGroup) screen.findViewById(R.id.youtube_view)).getChildAt(0);
        assertEquals("YouTube video Mdn7LessonLv", player.getText().toString());
    }
}
