/*
 * Opens the PDF from the app's external Documents folder with PdfRenderer. It renders one page as
 * a screen-wide bitmap at a time. Next and previous buttons, index taps and bookmark taps all go
 * through showPage. showPage clamps the number, hides both lists, draws the page, stores it as the
 * last page read and updates the bookmark icon. Index and bookmark taps are posted on EventBus and
 * received by this activity while it is started. If the file cannot be opened, renderer stays null
 * and showPage does nothing.
 */
package com.gardanor.alharamain.ui.quran;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.events.BookmarkEvent;
import com.gardanor.alharamain.data.events.IndexEvent;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Bookmark;
import com.gardanor.alharamain.data.models.Index;
import com.gardanor.alharamain.ui.adapters.BookmarkAdapter;
import com.gardanor.alharamain.ui.adapters.IndexAdapter;
import com.gardanor.alharamain.utils.helper.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;

/**
 * The Quran reader: the file DownloadQuraanService saves, one page at a time through the
 * platform's PdfRenderer, with the index, bookmarks and the last page read.
 */
public class PDFActivity extends BaseActivity {

    /** Called by DialogUtil.showSaveBookmarkDialog with the title the user typed. */
    public interface SaveBookmarkListener {
        /**
         * The callback also refreshes the bookmark list and the button icon.
         */
        void onSave(String title);
    }

    /** The file's pages before the mushaf's page 1 (BookmarkAdapter shows a page as page - 3). */
    private static final int PAGE_OFFSET = 3;

    private View content;
    private ImageView ivPage;
    private TextView tvPage;
    /**
     * Its icon shows whether the current page has a bookmark.
     */
    private ImageButton btnBookmark;
    private RecyclerView rvIndex;
    private RecyclerView rvBookmarks;
    /**
     * Kept as a field because every bookmark change replaces its data.
     */
    private BookmarkAdapter bookmarkAdapter;

    private LocalRepo localRepo;
    /**
     * Both stay open for the whole life of the activity, because each page turn opens a page from
     * the renderer. They are closed in onDestroy.
     */
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    /** The page shown, counted from 1 as the file numbers them. */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        content = findViewById(R.id.content);
        ivPage = findViewById(R.id.iv_quran_page);
        tvPage = findViewById(R.id.tv_quran_page);
        btnBookmark = findViewById(R.id.btn_quran_bookmark);
        rvIndex = findViewById(R.id.rv_quran_index);
        rvBookmarks = findViewById(R.id.rv_quran_bookmarks);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.quran_title);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        localRepo = new LocalRepoImpl(this);

        IndexAdapter indexAdapter = new IndexAdapter(Index.getList());
        // Taps do not turn the page directly. They post an event, which onIndexEvent receives.
        indexAdapter.setOnItemClickListener((v, position) ->
                EventBus.getDefault().post(new IndexEvent(indexAdapter.getData().get(position))));
        rvIndex.setLayoutManager(new LinearLayoutManager(this));
        rvIndex.setAdapter(indexAdapter);
        bookmarkAdapter = new BookmarkAdapter(localRepo.getBookmarks(), this);
        bookmarkAdapter.setOnItemClickListener((v, position) ->
                EventBus.getDefault().post(new BookmarkEvent(bookmarkAdapter.getData().get(position))));
        rvBookmarks.setLayoutManager(new LinearLayoutManager(this));
        rvBookmarks.setAdapter(bookmarkAdapter);

        findViewById(R.id.btn_quran_index).setOnClickListener(v -> showList(rvIndex));
        findViewById(R.id.btn_quran_bookmarks).setOnClickListener(v -> showList(rvBookmarks));
        // No bounds check here, because showPage clamps the number. Next on the last page redraws
        // that same page.
        findViewById(R.id.btn_next).setOnClickListener(v -> showPage(page + 1));
        findViewById(R.id.btn_previous).setOnClickListener(v -> showPage(page - 1));
        btnBookmark.setOnClickListener(v -> toggleBookmark());

        // The file name is fixed, and the path is under the app's own external files directory.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "quran-madinah.pdf");
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            showError(getString(R.string.quran_no_file));
            // Leaves renderer null. Every later showPage call then returns at once, so the screen
            // stays on the error.
            return;
        }
        // reopening returns to the last page read
        showPage(localRepo.getPage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so index and bookmark events reach this activity only
        // while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            // The renderer is closed before the descriptor it reads from. Errors on close are
            // ignored, since the activity is ending.
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void onIndexEvent(IndexEvent event) {
        // Index pages use the printed numbering, so the offset is added. For example, index page 1
        // becomes file page 4.
        showPage(event.getIndex().getPage() + PAGE_OFFSET);
    }

    @Subscribe
    public void onBookmarkEvent(BookmarkEvent event) {
        // Bookmarks store the file page that was shown, so no offset is added.
        showPage(event.getBookmark().getPage());
    }

    /** Shows one of the two lists over the page, or hides it when it is already shown. */
    private void showList(RecyclerView list) {
        // The visibility is read before both lists are hidden. Tapping the button of the list
        // already open closes it, and tapping the other button swaps lists.
        boolean show = list.getVisibility() != View.VISIBLE;
        rvIndex.setVisibility(View.GONE);
        rvBookmarks.setVisibility(View.GONE);
        list.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showPage(int number) {
        if (renderer == null) return;
        // Clamps to the file's range. With 10 pages, 0 becomes 1 and 12 becomes 10. A stored last
        // page below 1 therefore opens page 1.
        page = Math.max(1, Math.min(number, renderer.getPageCount()));
        // A jump from either list closes that list, so the page is visible.
        rvIndex.setVisibility(View.GONE);
        rvBookmarks.setVisibility(View.GONE);
        // openPage counts from 0, hence page - 1. try-with-resources closes the page, because
        // PdfRenderer allows only one open page at a time.
        try (PdfRenderer.Page pdfPage = renderer.openPage(page - 1)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // The height keeps the page's aspect ratio at the screen width, using integer
            // division. For example, a 1080-pixel screen and a 400 by 600 page give 1080 * 600 /
            // 400 = 1620 rows.
            Bitmap bitmap = Bitmap.createBitmap(width, width * pdfPage.getHeight() / pdfPage.getWidth(), Bitmap.Config.ARGB_8888);
            // PdfRenderer draws onto the bitmap as it is. A new bitmap is transparent, so it is
            // filled white first to give the page a white background.
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ivPage.setImageBitmap(bitmap);
        }
        tvPage.setText(getString(R.string.quran_page_of, page, renderer.getPageCount()));
        // Stores the page on every turn, so reopening the reader returns to it.
        localRepo.savePage(page);
        updateBookmarkButton();
    }

    /** A bookmarked page loses its bookmark; any other page asks for a title and gets one. */
    private void toggleBookmark() {
        // The check uses the page currently shown, so the same button adds or removes a bookmark.
        if (localRepo.hasBookmark(page)) {
            localRepo.removeBookmark(page);
            bookmarksChanged();
        } else {
            DialogUtil.showSaveBookmarkDialog(this, title -> {
                // page is read when the dialog confirms. That is still the page shown when the
                // button was tapped, since the dialog is open over the reader.
                localRepo.saveBookmark(new Bookmark(title, page));
                bookmarksChanged();
            }).show();
        }
    }

    private void bookmarksChanged() {
        // Reloads from storage rather than editing the adapter, so the list matches the saved
        // bookmarks.
        bookmarkAdapter.updateAll(localRepo.getBookmarks());
        updateBookmarkButton();
    }

    private void updateBookmarkButton() {
        // Called after every page change and every bookmark change, so the icon follows the
        // current page.
        btnBookmark.setImageResource(localRepo.hasBookmark(page) ? R.drawable.ic_quran_bookmarked : R.drawable.ic_quran_bookmark);
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Quran Screen";
    }
}
