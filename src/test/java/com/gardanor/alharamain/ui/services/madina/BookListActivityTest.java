/*
 * Checks the search of BookListActivity and MakhtotaListActivity against the server's data. Each
 * search picks a field by its position in the spinner_dates spinner, types a keyword, presses the
 * keyboard's search action and counts the list's rows. One test also opens a book's details from
 * its row, and one shows the empty state for a keyword that matches nothing.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.services.ServicesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BookListActivityTest extends ServicesTestBase {

    /**
     * The spinner position picks which field the keyword is matched against; the tests use
     * positions 1 to 5.
     */
    private static int search(Activity a, int field, String text) {
        ((Spinner) a.findViewById(R.id.spinner_dates)).setSelection(field);
        EditText box = a.findViewById(R.id.et_search);
        box.setText(text);
        // Acts as the keyboard's search key. The count is read right after, since Rx work runs on
        // the calling thread.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return ((RecyclerView) a.findViewById(R.id.rv_books)).getAdapter().getItemCount();
    }

    @Test
    public void eachFieldNarrowsTheBooksAndABookShowsItsDetails() {
        BookListActivity a = Robolectric.setupActivity(BookListActivity.class);
        assertEquals(1, search(a, 1, "تفسير"));
        assertEquals(1, search(a, 3, "البخاري"));
        // At position 5, 999 matches no book and 102 matches one, and that book is the row opened
        // below.
        assertEquals(0, search(a, 5, "999"));
        assertEquals(1, search(a, 5, "102"));
        // row lays the list out first, so row 0 exists to click.
        click(row(a.findViewById(R.id.rv_books), 0));
        // The details screen is built from the intent the row's click started.
        BookDetailsActivity details = Robolectric.buildActivity(BookDetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("صحيح البخاري", ((TextView) details.findViewById(R.id.tv_book_name)).getText().toString());
    }

    @Test
    public void eachFieldNarrowsTheManuscripts() {
        MakhtotaListActivity a = Robolectric.setupActivity(MakhtotaListActivity.class);
        assertEquals(1, search(a, 1, "الموطأ"));
        assertEquals(1, search(a, 2, "خليل"));
        assertEquals(1, search(a, 3, "الفقه"));
        View row = row(a.findViewById(R.id.rv_books), 0);
        // The third search leaves one manuscript, whose row shows this title.
        assertEquals("مختصر خليل", ((TextView) row.findViewById(R.id.tv_makhtota)).getText().toString());
    }

    @Test
    public void aSearchMatchingNoManuscriptShowsTheEmptyState() {
        MakhtotaListActivity a = Robolectric.setupActivity(MakhtotaListActivity.class);
        // A keyword matching nothing leaves zero rows and makes the emptyState view visible.
        assertEquals(0, search(a, 1, "لا شيء"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyState).getVisibility());
    }
}
