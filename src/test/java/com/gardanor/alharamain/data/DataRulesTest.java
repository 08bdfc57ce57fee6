/*
 * Tests two rules kept in the data layer: the stored language choice, and the JSON of the prayer
 * filter sent to the server. For the language, a fresh helper reports Arabic and no choice at
 * first; after a choice, a second instance proves that the choice was persisted and not only held
 * in memory. For the filter, Gson output is compared as exact strings, so field names, field order
 * and the omission of unset fields are all fixed.
 */
package com.gardanor.alharamain.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.api.Filter;
import com.gardanor.alharamain.data.api.Where;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored language and the prayer filter the screens send to the server. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    /**
     * The Robolectric application, which is reset for each test, so no language is stored at the
     * start.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void languageDefaultsToArabicUntilChosenThenIsKept() {
        LocaleHelperImpl helper = new LocaleHelperImpl(context);
        // Arabic is returned as a default even though no choice has been made.
        assertFalse(helper.isLanguageSelected());
        assertEquals("ar", helper.getLanguage().getCode());
        assertEquals(R.string.lang_arabic, helper.getLanguage().getTittle());

        helper.setLanguage(Language.languages[1]);
        // A new instance reads only what was stored, not the first helper's memory.
        LocaleHelperImpl again = new LocaleHelperImpl(context);
        assertTrue(again.isLanguageSelected());
        assertEquals("en", again.getLanguage().getCode());
        assertEquals("English", context.getString(again.getLanguage().getTittle()));
        // Position 1 matches the index that was chosen in Language.languages.
        assertEquals(1, Language.getSelectedPosition(again.getLanguage()));
    }

    @Test
    public void prayerFilterIsWhereWithTheSetFieldsOnly() {
        // as SalaActivity builds it: the haram and the day
        Filter filter = new Filter();
        Where where = new Where();
        where.setHaram(Where.madinah);
        where.setSource_id("14450312");
        filter.setWhere(where);
        // Gson leaves out null fields, so only the two fields that were set appear.
        assertEquals("{\"where\":{\"source_id\":\"14450312\",\"haram\":\"madinah\"}}", new Gson().toJson(filter));

        // as HomeFragment builds it: the haram alone
        where = new Where();
        where.setHaram(Where.Makka);
        filter.setWhere(where);
        // Reusing the Filter with a new Where leaves nothing from the first filter behind.
        assertEquals("{\"where\":{\"haram\":\"makkah\"}}", new Gson().toJson(filter));
    }
}
