/*
 * Opens ListDisplayActivity directly with type, position and extposition extras and checks its
 * routing. Some combinations start another screen and finish this one. Others stay and replace the
 * description, the extra section or the image. For example, type 9 at position 0 hands off to
 * HijjDay8Activity, and type 10 at position 0 to UmraEhramActivity.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.content.makka.HijjDay10Activity;
import com.gardanor.alharamain.ui.content.makka.HijjDay8Activity;
import com.gardanor.alharamain.ui.content.makka.UmraEhramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ListDisplayActivity's rules: which type/position pairs hand off, and which rewrite the page. */
@RunWith(RobolectricTestRunner.class)
public class ListDisplayRulesTest {

    /**
     * Built from an explicit intent. start idles the looper, so any handoff is already recorded
     * when this returns.
     */
    private static ListDisplayActivity page(int type, int position, int extposition) {
        return start(ListDisplayActivity.class, new Intent(RuntimeEnvironment.getApplication(), ListDisplayActivity.class)
                .putExtra("type", type).putExtra("position", position).putExtra("extposition", extposition));
    }

    @Test
    public void firstItemsHandOff() {
        ListDisplayActivity hajj = page(9, 0, 3);
        // The handoff turns extposition 3 into HijjDay8Activity's position extra, and the page
        // finishes.
        assertEquals(3, started(hajj, HijjDay8Activity.class).getIntExtra("position", 0));
        assertTrue(hajj.isFinishing());
        // Type 9 at position 3 goes to HijjDay10Activity with the hijj4 string as its tittle
        // extra.
        assertEquals(string(R.string.hijj4), started(page(9, 3, 1), HijjDay10Activity.class).getStringExtra("tittle"));
        // Type 10 carries its own type and its extposition on to the ihram screen.
        Intent ihram = started(page(10, 0, 2), UmraEhramActivity.class);
        assertEquals(10, ihram.getIntExtra("type", 0));
        assertEquals(2, ihram.getIntExtra("extposition", 0));
    }

    @Test
    public void variantsRewriteThePage() {
        // Type 9 at position 1 with extposition 2 stays and swaps in the ihram description, with
        // the extra section shown under ehram_mona.
        ListDisplayActivity tamattu = page(9, 1, 2);
        assertEquals(string(R.string.makka_ehram_desc), text(tamattu, R.id.tv_desc));
        assertEquals(View.VISIBLE, tamattu.findViewById(R.id.extra_view).getVisibility());
        assertEquals(string(R.string.ehram_mona), text(tamattu, R.id.tv_tittle_extra));

        // Other pairs only change the description, and extposition picks which one. Type 10 at
        // position 1 gives umraa_desc222 for 3 but umra_desc22 for 1.
        assertEquals(string(R.string.hijj_nya3), text(page(6, 5, 3), R.id.tv_desc));
        assertEquals(string(R.string.umraa_desc222), text(page(10, 1, 3), R.id.tv_desc));
        assertEquals(string(R.string.umra_desc22), text(page(10, 1, 1), R.id.tv_desc));
        // A pair with no variant keeps the extra section hidden.
        assertEquals(View.GONE, page(5, 0, 0).findViewById(R.id.extra_view).getVisibility());
    }

    @Test
    public void tashreeqPageShowsTheJamaratImageBesideItsText() {
        ListDisplayActivity tashreeq = page(9, 4, 1);
        // Type 9 at position 4 shows the ic_gamrat drawable in the page's image.
        assertEquals(R.drawable.ic_gamrat, shadowOf(((ImageView) tashreeq.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId());
    }
}
