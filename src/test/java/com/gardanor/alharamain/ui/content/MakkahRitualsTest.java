/*
 * Walks the Makkah hub into the Umrah steps and the Hajj kinds. Umrah's first row opens the ihram
 * screen, whose next button starts ListDisplayActivity at the second step and finishes. Previous
 * from that step reopens the ihram screen and finishes the page, so the two swap rather than
 * stack. The Hajj path goes kind, list, day 8, page, and its accessibility screen shows the kind's
 * title and intention.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.ui.content.makka.HajjManskActivity;
import com.gardanor.alharamain.ui.content.makka.HijjAccessibilityActivity;
import com.gardanor.alharamain.ui.content.makka.HijjDay8Activity;
import com.gardanor.alharamain.ui.content.makka.HijjListActivity;
import com.gardanor.alharamain.ui.content.makka.RehabMakkaActivity;

import com.gardanor.alharamain.ui.content.makka.UmraAccessibilityActivity;
import com.gardanor.alharamain.ui.content.makka.UmraEhramActivity;
import com.gardanor.alharamain.ui.content.makka.UmraMnasekActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Makkah hub -> Umrah steps and the Hajj kinds -> their lists and pages. */
@RunWith(RobolectricTestRunner.class)
public class MakkahRitualsTest {

    @Test
    public void umrahStepsFromIhramOn() {
        mosque(Constants.MASJED_HARAM);
        RehabMakkaActivity hub = start(RehabMakkaActivity.class);
        click(hub, R.id.btnUmra);
        UmraMnasekActivity umra = next(hub, UmraMnasekActivity.class);
        // Only the accessibility screen's intent is checked; the screen itself is not built.
        shadowOf(umra).clickMenuItem(R.id.action_accessibility);
        started(umra, UmraAccessibilityActivity.class);

        clickItem(umra, R.id.rv_umra, 0);
        UmraEhramActivity ehram = next(umra, UmraEhramActivity.class);
        // The ihram screen lists six items.
        assertEquals(6, ((RecyclerView) ehram.findViewById(R.id.rv_adab)).getAdapter().getItemCount());
        click(ehram, R.id.btn_next);
        ListDisplayActivity page = next(ehram, ListDisplayActivity.class);
        assertTrue(ehram.isFinishing());
        assertEquals(string(R.string.umra2), text(page, R.id.tv_content_tittle));
        // The counter reads 6/2: the second of six Umrah steps.
        assertEquals("6/2", text(page, R.id.tv_counter));
        // Back from the second step is the ihram screen again, whose intention is Umrah's.
        click(page, R.id.btn_previous);
        UmraEhramActivity back = next(page, UmraEhramActivity.class);
        // back.getIntent() is the intent the page built, so type 8 is what the page sends back.
        assertEquals(8, back.getIntent().getIntExtra("type", 0));
        assertTrue(page.isFinishing());
        // Row 5, the sixth ihram item, opens a page with ehram_desc6.
        clickItem(back, R.id.rv_adab, 5);
        assertEquals(string(R.string.ehram_desc6), text(next(back, ListDisplayActivity.class), R.id.tv_desc));
        // as from a step opened from the list
        clickItem(umra, R.id.rv_umra, 1);
        ListDisplayActivity step = next(umra, ListDisplayActivity.class);
        click(step, R.id.btn_previous);
        // Previous from a step opened from the list starts the ihram screen with extposition 0.
        // The default of 1 makes a missing extra fail.
        assertEquals(0, started(step, UmraEhramActivity.class).getIntExtra("extposition", 1));
    }

    @Test
    public void hajjKindOpensItsListDaysAndAccessibility() {
        mosque(Constants.MASJED_HARAM);
        RehabMakkaActivity hub = start(RehabMakkaActivity.class);
        click(hub, R.id.btnHejj);
        HajjManskActivity kinds = next(hub, HajjManskActivity.class);
        click(kinds, R.id.btn_tamattu);
        // The chosen kind's title reaches the list as its tittle extra.
        HijjListActivity list = next(kinds, HijjListActivity.class);
        assertEquals(string(R.string.hajj_tamattu), list.getIntent().getStringExtra("tittle"));

        clickItem(list, R.id.rv_hijj, 0);
        HijjDay8Activity day8 = next(list, HijjDay8Activity.class);
        // Tamattu (2) shows the day-8 list with its empty slot.
        assertEquals(8, ((RecyclerView) day8.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Row 4 of day 8 opens the page titled umra8.
        clickItem(day8, R.id.rv, 4);
        ListDisplayActivity page = next(day8, ListDisplayActivity.class);
        assertEquals(string(R.string.umra8), text(page, R.id.tv_content_tittle));

        // The menu is on the list screen. The accessibility screen it opens shows the hajj_tamattu
        // title and the hijj_nya2 intention.
        shadowOf(list).clickMenuItem(R.id.action_accessibility);
        HijjAccessibilityActivity acc = next(list, HijjAccessibilityActivity.class);
        assertEquals(string(R.string.hajj_tamattu), text(acc, R.id.tv_hijj_type));
        assertEquals(string(R.string.hijj_nya2), text(acc, R.id.tv_neya));
    }
}
