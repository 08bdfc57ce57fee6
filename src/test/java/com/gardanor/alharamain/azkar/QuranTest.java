/*
 * Tests the Quran flow end to end against a local backend started per test. On the first tap of a
 * hub's Quran button the download service is started; the test runs that service by hand and steps
 * the main looper one task at a time, so the short-lived progress notification can be seen before
 * the reader activity is launched. With the file on disk the reader is then driven through the
 * index, a bookmark's save, listing, jump and removal, and a reopen that returns to the last page.
 * A second test blocks the download's temporary file and checks that the failure is reported and
 * that both hubs' buttons are enabled again.
 */
package com.gardanor.alharamain.azkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ShadowPdfRenderer;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.ui.content.madina.RehabActivity;
import com.gardanor.alharamain.ui.content.makka.RehabMakkaActivity;
import com.gardanor.alharamain.ui.quran.PDFActivity;
import com.gardanor.alharamain.utils.DownloadQuraanService;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

/** The Quran: downloaded from the server on first open, then the reader with index and bookmarks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class QuranTest {

    @After
    public void stopServer() {
        // Both the server and the property it was published under are cleared, so the next test
        // starts with no backend address left over.
        BackendServer.stop();
        System.clearProperty("alharamain.server");
    }

    @Test
    public void downloadsOnceThenReadsWithIndexBookmarksAndLastPage() throws Exception {
        // start() returns the address that the app reads from the alharamain.server property.
        System.setProperty("alharamain.server", BackendServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // Language.languages[1] is English, as DataRulesTest shows.
        new LocaleHelperImpl(app).setLanguage(Language.languages[1]);
        // The file that a finished download must leave behind; later opens depend on it existing.
        File pdf = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "quran-madinah.pdf");

        // first open: the download service, with its progress notification, then the reader
        RehabMakkaActivity rehab = Robolectric.buildActivity(RehabMakkaActivity.class).setup().get();
        rehab.findViewById(R.id.btnQuran).performClick();
        // Robolectric only records started services, so the test searches the recorded intents for
        // the download service.
        Intent download = shadowOf(rehab).getNextStartedService();
        // (analytics starts its own service first)
        while (download != null && !download.getComponent().getClassName().equals(DownloadQuraanService.class.getName()))
            download = shadowOf(rehab).getNextStartedService();
        assertNotNull("download service started", download);
        // The button stays disabled while the download runs, so a second tap cannot start another
        // one.
        assertFalse(rehab.findViewById(R.id.btnQuran).isEnabled());
        // The recorded intent is run by hand, because Robolectric does not start services on its
        // own.
        Robolectric.buildService(DownloadQuraanService.class, download).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification progress = null;
        Intent reader = null;
        // At most 500 rounds of 10 ms, about five seconds, for the background download to post its
        // work to the main thread.
        for (int i = 0; i < 500 && reader == null; i++) {
            Thread.sleep(10);
            // one main-thread task at a time, to see the progress notification before it goes
            while (reader == null && !shadowOf(app.getMainLooper()).isIdle()) {
                shadowOf(app.getMainLooper()).runOneTask();
                // Notification 100 is kept whenever it is present, because it is cancelled before
                // the reader opens (see the size check below).
                if (shadowOf(notifications).getNotification(100) != null) progress = shadowOf(notifications).getNotification(100);
                reader = shadowOf(app).getNextStartedActivity();
            }
        }
        assertNotNull("progress notification", progress);
        assertNotNull("reader opened", reader);
        assertEquals(PDFActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(pdf.exists());
        // No notification is left once the download is done.
        assertEquals(0, shadowOf(notifications).size());

        // later opens go straight to the reader
        RehabMakkaActivity again = Robolectric.buildActivity(RehabMakkaActivity.class).setup().get();
        again.findViewById(R.id.btnQuran).performClick();
        // With the file present, the tap opens the reader directly, without the service.
        assertEquals(PDFActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // The reader is built from the intent that the download produced.
        PDFActivity quran = Robolectric.buildActivity(PDFActivity.class, reader).setup().get();
        // The label reads current page / page count; the shadow renderer supplies 5 pages.
        assertEquals("1 / 5", page(quran));

        // the index: Al-Fatiha, the mushaf's page 1, is the file's page 4
        quran.findViewById(R.id.btn_quran_index).performClick();
        click(quran.findViewById(R.id.rv_quran_index), 0);
        // Index row 0 leads to file page 4.
        assertEquals("4 / 5", page(quran));

        // a bookmark: saved with a title, listed with the mushaf's page, removed
        quran.findViewById(R.id.btn_quran_bookmark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_cancel_reason)).setText("Al-Fatiha");
        dialog.findViewById(R.id.btn_submit).performClick();
        LocalRepoImpl repo = new LocalRepoImpl(quran);
        assertEquals(1, repo.getBookmarks().size());
        // The bookmark stores the file's page number, 4, not the mushaf's page number.
        assertEquals(4, repo.getBookmarks().get(0).getPage());
        // Moving to page 5 first means the later tap on the bookmark has to jump back to page 4.
        quran.findViewById(R.id.btn_next).performClick();
        quran.findViewById(R.id.btn_quran_bookmarks).performClick();
        RecyclerView bookmarks = quran.findViewById(R.id.rv_quran_bookmarks);
        layout(bookmarks);
        assertEquals("Al-Fatiha", ((TextView) bookmarks.getChildAt(0).findViewById(R.id.tvBookmark)).getText().toString());
        bookmarks.getAdapter().notifyDataSetChanged(); // the row is bound again
        layout(bookmarks);
        // The row shows the mushaf's page: stored file page 4 is shown as page 1, the same mapping
        // that the index uses.
        assertEquals(quran.getString(R.string.quran_page) + ": 1", ((TextView) bookmarks.getChildAt(0).findViewById(R.id.tvPageNumber)).getText().toString());
        String date = ((TextView) bookmarks.getChildAt(0).findViewById(R.id.tvBookmarkDate)).getText().toString();
        String hijriMonth = new UmmalquraCalendar().getDisplayName(java.util.Calendar.MONTH, java.util.Calendar.LONG, java.util.Locale.ENGLISH);
        // The date text has two parts joined by " / "; the second must contain the current Hijri
        // month, named in English by UmmalquraCalendar.
        assertTrue(date, date.split(" / ")[1].contains(hijriMonth));
        click(bookmarks, 0);
        assertEquals("4 / 5", page(quran));
        // On a page that is already bookmarked, the same button removes the bookmark.
        quran.findViewById(R.id.btn_quran_bookmark).performClick();
        assertFalse(repo.hasBookmark(4));

        // reopening returns to the last page read
        PDFActivity reopened = Robolectric.buildActivity(PDFActivity.class).setup().get();
        assertEquals("4 / 5", page(reopened));
    }

    @Test
    public void failedDownloadSaysSoAndFreesTheQuranButtons() throws Exception {
        System.setProperty("alharamain.server", BackendServer.start());
        Application app = RuntimeEnvironment.getApplication();
        new LocaleHelperImpl(app).setLanguage(Language.languages[1]);
        // the file cannot be written once the download has begun: a folder stands where it goes
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "quran-madinah.pdf.part").mkdirs());

        // the Quran button tapped on both hubs
        RehabMakkaActivity makkah = Robolectric.buildActivity(RehabMakkaActivity.class).setup().get();
        makkah.findViewById(R.id.btnQuran).performClick();
        RehabActivity madinah = Robolectric.buildActivity(RehabActivity.class).setup().get();
        madinah.findViewById(R.id.btnQuran).performClick();
        // Each hub disables its own button after the tap.
        assertFalse(makkah.findViewById(R.id.btnQuran).isEnabled());
        assertFalse(madinah.findViewById(R.id.btnQuran).isEnabled());
        // The service is built with no intent here.
        Robolectric.buildService(DownloadQuraanService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean progress = false;
        // The loop runs until a toast appears or the time runs out, as in the first test.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            while (ShadowToast.getLatestToast() == null && !shadowOf(app.getMainLooper()).isIdle()) {
                shadowOf(app.getMainLooper()).runOneTask();
                // |= keeps the result true once notification 100 has been seen at any step.
                progress |= shadowOf(notifications).getNotification(100) != null;
            }
        }
        assertTrue("progress notification", progress);
        assertEquals("فشل التحميل", ShadowToast.getTextOfLatestToast());
        // The progress notification is removed on failure as well.
        assertEquals(0, shadowOf(notifications).size());
        // a retry can be tapped without leaving the screen
        assertTrue(makkah.findViewById(R.id.btnQuran).isEnabled());
        assertTrue(madinah.findViewById(R.id.btnQuran).isEnabled());
    }

    private static String page(PDFActivity quran) {
        return ((TextView) quran.findViewById(R.id.tv_quran_page)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // A RecyclerView creates no rows until it is measured and laid out; without this,
        // getChildAt and findViewHolderForAdapterPosition would find nothing.
        list.layout(0, 0, 1080, 1920);
    }

    private static void click(RecyclerView list, int position) {
        layout(list);
        // Lays the list out first, so the view holder for the position exists before it is
        // clicked.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
