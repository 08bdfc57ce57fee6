/*
 * Exercises the sermon archive screens against the backend that backend.BackendServer starts, with
 * the app set to its first language (Arabic). setUp points the app at that server and runs
 * RxJava's io and main-thread work on the trampoline, so it completes inside each call. It also
 * gives every player a 125-second media file and records each MediaPlayer created. The screens
 * depend on main-looper timing, so the helpers advance the looper by set amounts: openList by 700
 * ms, search by 650 ms to clear the debounce, and tap and pick after each click. The tests cover
 * search filters and paging, the script page, audio controls, and shared links.
 */
package com.gardanor.alharamain.ui.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Khotba;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The sermon archive of Makkah (Arabic) against the server stand-in: lists, script, audio. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every MediaPlayer created during a test, in creation order; the last one belongs to the
     * screen currently playing.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The server address is passed through a system property set before any screen is built,
        // so the screens built later talk to it.
        System.setProperty("alharamain.server", backend.BackendServer.start());
        // The trampoline runs scheduled work at once on the calling thread, so network results are
        // already delivered when the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Selects the first language; the Arabic titles and Arabic digits expected below depend on
        // it.
        new LocaleHelperImpl(app).setLanguage(Language.languages[0]);
        Robolectric.setupContentProvider(PicassoProvider.class); // as the manifest starts it
        // Every data source reports 125000 ms. That gives the 125 s total on the audio screen and
        // the 50000 ms position after seeking to 40.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        // Resetting the plugins keeps the trampoline handlers from reaching other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The audio screen builds its player from an AsyncTask thread: waits for it to play. */
    private void playing() throws InterruptedException {
        // Polls up to 300 times until a player exists and the newest one is playing. Each round
        // idles the looper 10 ms and sleeps 10 ms of real time, which gives the background thread
        // time to create and start the player.
        for (int i = 0; i < 300 && (players.isEmpty() || !players.get(players.size() - 1).isPlaying()); i++) {
            idle(10);
            Thread.sleep(10);
        }
        // Fails if the newest player is still not playing after about 3 s of polling.
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private ArchiveListActivity openList(int type) {
        Intent intent = new Intent(app, ArchiveListActivity.class).putExtra("type", type);
        ArchiveListActivity screen = Robolectric.buildActivity(ArchiveListActivity.class, intent).setup().get();
        // 700 ms lets the first load and any delayed work posted during setup run before the list
        // is read.
        idle(700);
        return screen;
    }

    /** Types the text and waits out the 600 ms debounce. */
    private static RecyclerView search(ArchiveListActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(text);
        // 600 ms reaches the debounce deadline, and the next 50 ms lets the search it fires and
        // the list update run.
        idle(600);
        idle(50);
        return screen.findViewById(R.id.rv_kotab);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Null entries in the adapter's data come back as null titles rather than being skipped,
        // so positions line up with the rows.
        for (Object k : ((com.gardanor.alharamain.ui.adapters.KhotbaListAdapter) list.getAdapter()).getData()) {
            titles.add(k == null ? null : ((Khotba) k).getTitle());
        }
        return titles;
    }

    private static void pick(int year, int month, int day) {
        // The date picker is read from the latest dialog, so pick must directly follow the tap
        // that opened it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View row = dialog.getWindow().getDecorView();
        ((NumberPicker) row.findViewWithTag("year")).setValue(year);
        ((NumberPicker) row.findViewWithTag("month")).setValue(month);
        ((NumberPicker) row.findViewWithTag("day")).setValue(day);
        // The positive button hands the chosen date back to the screen, and the short idle lets
        // the screen apply it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is released there). */
    private static void tap(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchDebouncesFiltersByTopicSheikhAndDatesAndPages() {
        ArchiveListActivity screen = openList(ArchiveListActivity.SEARCH_TYPE);
        ((EditText) screen.findViewById(R.id.etSearch)).setText("ال");
        // 599 ms is one short of the 600 ms debounce, so no search has run and the list is empty;
        // 51 ms more passes the deadline.
        idle(599);
        RecyclerView list = screen.findViewById(R.id.rv_kotab);
        assertEquals(0, list.getAdapter().getItemCount());
        idle(51);
        // eight sermons, newest first, each one with audio and script followed by its script entry
        assertEquals(11, list.getAdapter().getItemCount());
        // Eight sermons giving 11 rows means three of them add a second row. Rows 0 and 1 are the
        // newest sermon and its script entry.
        assertEquals("صلة الرحم", titles(list).get(0));
        assertEquals("صلة الرحم", titles(list).get(1));
        // Scrolling far past the end loads the next page, which grows the list from 11 to 14 rows
        // with the oldest sermon last.
        list.scrollBy(0, 10000);
        idle(50);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("فضل شهر رمضان", titles(list).get(13));

        Spinner filter = screen.findViewById(R.id.spinnerFilter);
        // Filter position 1 searches by topic: رمضان returns three rows, one of which is a sermon
        // and its script entry.
        filter.setSelection(1);
        idle(50);
        assertEquals(List.of("الثبات بعد رمضان", "فضل شهر رمضان", "فضل شهر رمضان"), titles(search(screen, "رمضان")));
        // Filter position 2 searches by sheikh name.
        filter.setSelection(2);
        idle(50);
        assertEquals(List.of("الأمانة", "الثبات بعد رمضان", "زكاة الفطر"), titles(search(screen, "الناصر")));
        // A search with no match shows the empty view.
        search(screen, "لا يوجد");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());

        filter.setSelection(3);
        idle(50);
        // Filter position 3 shows the calendar fields in place of the text search.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etCalender).getVisibility());
        tap(screen, R.id.etCalenderStart);
        pick(1445, 8, 1); // 1 Ramadan 1445
        tap(screen, R.id.etCalenderEnd);
        pick(1445, 8, 20);
        // Only the search button applies the date range, and its results replace the contents of
        // the same list read earlier.
        tap(screen, R.id.btnSearch);
        idle(50);
        assertEquals(List.of("زكاة الفطر", "العشر الأواخر", "فضل شهر رمضان", "فضل شهر رمضان"), titles(list));
    }

    @Test
    public void scriptPageShowsTitleHijriDateAndText() {
        ArchiveListActivity screen = openList(ArchiveListActivity.SCRIPT_TYPE);
        RecyclerView list = search(screen, "رمضان");
        // In script mode, tapping a row opens ArchiveScriptActivity for that sermon.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArchiveScriptActivity.class.getName(), next.getComponent().getClassName());

        ArchiveScriptActivity script = Robolectric.buildActivity(ArchiveScriptActivity.class, next).setup().get();
        assertEquals("الثبات بعد رمضان", ((TextView) script.findViewById(R.id.tv_tiitle)).getText().toString());
        String date = ((TextView) script.findViewById(R.id.tv_date)).getText().toString();
        // Only the ends of the date are checked, because its middle is the Arabic month name.
        assertTrue(date, date.startsWith("10 ") && date.endsWith(" 1445")); // 10 Shawwal 1445
        assertTrue(((TextView) script.findViewById(R.id.tv_script)).getText().toString().contains("الثبات بعد رمضان"));
    }

    @Test
    public void audioPlaysPausesSeeksStepsAndItsSharedLinkPlaysTheSameSermon() throws InterruptedException {
        ArchiveListActivity screen = openList(ArchiveListActivity.VOICE_TYPE);
        // Voice mode with a sheikh search gives three sermons. The middle one is opened, so both
        // next and previous have a neighbour.
        RecyclerView list = search(screen, "الصالح");
        assertEquals(List.of("بر الوالدين", "صيام الست من شوال", "العشر الأواخر"), titles(list));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        ArchiveAudioActivity audio = Robolectric.buildActivity(ArchiveAudioActivity.class, next).setup().get();
        playing();
        TextView title = audio.findViewById(R.id.tv_tiitle);
        assertEquals("صيام الست من شوال", title.getText().toString());
        String date = ((TextView) audio.findViewById(R.id.tv_date)).getText().toString();
        // A month name that failed to resolve would appear as the word null in the date.
        assertFalse(date, date.contains("null")); // the Hijri month's name
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        // 125 s, in the Arabic digits of the default locale the archive list has set
        assertEquals("٢:٥", ((TextView) audio.findViewById(R.id.tv_total_time)).getText().toString());

        tap(audio, R.id.btn_play_audio);
        assertFalse(player.isPlaying());
        idle(1100); // the paused updater's next tick ends its chain
        tap(audio, R.id.btn_play_audio);
        assertTrue(player.isPlaying());
        TextView time = audio.findViewById(R.id.tv_time);
        String before = time.getText().toString();
        idle(2000); // the time moves on after pause and play
        assertFalse(before.equals(time.getText().toString()));

        SeekBar seek = audio.findViewById(R.id.seek_bar);
        // 40 maps to 50000 ms, which is 40 percent of 125000. The seek happens when the bar is
        // released, so an ACTION_UP is dispatched after the progress is set.
        seek.setProgress(40);
        long now = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1);
        // The 100 ms tolerance covers the 1 ms of playback idled after the seek.
        assertEquals(50000, player.getCurrentPosition(), 100);

        idle(10);
        // Next and previous move along the search results: from the middle sermon to the third one
        // and back.
        tap(audio, R.id.btn_next);
        assertEquals("العشر الأواخر", title.getText().toString());
        tap(audio, R.id.btn_previous);
        assertEquals("صيام الست من شوال", title.getText().toString());
        // Waits again until the newest player is playing after stepping back.
        playing();

        tap(audio, R.id.btnShare);
        Intent share = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is a link. Resolved as a VIEW intent, it must reach
        // ArchiveAudioActivity, which is then built straight from that link.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)));
        assertEquals(ArchiveAudioActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        ArchiveAudioActivity shared = Robolectric.buildActivity(ArchiveAudioActivity.class, open).setup().get();
        idle(10);
        assertEquals("صيام الست من شوال", ((TextView) shared.findViewById(R.id.tv_tiitle)).getText().toString());
        // Opened from a link, the screen hides next, and its sermon must still play.
        assertEquals(View.GONE, shared.findViewById(R.id.btn_next).getVisibility());
        playing();
    }

    @Test
    public void aSharedLinkToASermonNoLongerThereShowsAnError() {
        // The backend does not know this link's id, so the general error text must appear
        // somewhere in the screen's window.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/audio?id=kh-0"));
        ArchiveAudioActivity shared = Robolectric.buildActivity(ArchiveAudioActivity.class, open).setup().get();
        idle(10);
        ArrayList<View> found = new ArrayList<>();
        shared.getWindow().getDecorView().findViewsWithText(found, shared.getString(R.string.error_general), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
