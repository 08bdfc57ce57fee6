/*
 * Checks that the date-range spinner of LectureListActivity drives its lecture list: the first
 * row's subject must change once the second range is selected.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.services.ServicesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LectureListActivityTest extends ServicesTestBase {

    @Test
    public void aChosenDateRangeListsItsLectures() {
        LectureListActivity a = Robolectric.setupActivity(LectureListActivity.class);
        Spinner dates = a.findViewById(R.id.spinner_dates);
        // At least two ranges are needed, because the test selects index 1.
        assertTrue(dates.getCount() > 1);
        RecyclerView lectures = a.findViewById(R.id.iv_lectures);
        String first = ((TextView) row(lectures, 0).findViewById(R.id.tv_subject)).getText().toString();
        dates.setSelection(1);
        // Row 0 is fetched once right after the selection, before its subject is compared with the
        // one read earlier.
        row(lectures, 0);
        assertNotEquals(first, ((TextView) row(lectures, 0).findViewById(R.id.tv_subject)).getText().toString());
    }
}
