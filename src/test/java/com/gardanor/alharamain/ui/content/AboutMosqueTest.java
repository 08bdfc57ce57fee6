/*
 * Walks the about-the-mosque screen for each mosque choice. With Madinah's mosque set it checks
 * the Madinah section and the screens its two buttons open. With Makkah's it goes through the
 * intro screen to the expansions map and checks which drawable the map shows after each card
 * click. GuideScreens sets the mosque and language before each screen starts and asserts each
 * started intent's target class.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.ui.content.madina.AboutMadinaDetailsctivity;
import com.gardanor.alharamain.ui.content.madina.AboutNabwyActivity;
import com.gardanor.alharamain.ui.content.madina.NabwiRotateActivity;
import com.gardanor.alharamain.ui.content.makka.MakkaEmaraActivity;
import com.gardanor.alharamain.ui.content.makka.MakkaRotateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About the mosque -> Madinah's observatory and expansions, Makkah's expansions map. */
@RunWith(RobolectricTestRunner.class)
public class AboutMosqueTest {

    /**
     * Reads the resource id the map image was created from, as recorded by Robolectric's drawable
     * shadow.
     */
    private static int map(MakkaEmaraActivity emara) {
        return shadowOf(((ImageView) emara.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void madinahObservatoryAndExpansions() {
        mosque(Constants.MASJED_NABWY);
        AboutNabwyActivity about = start(AboutNabwyActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.viewMasjed).getVisibility());
        click(about, R.id.btnMarsad);
        AboutMadinaDetailsctivity marsad = next(about, AboutMadinaDetailsctivity.class);
        // The details screen's toolbar title is expected to be the marsad_text string.
        assertEquals(string(R.string.marsad_text), marsad.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        click(about, R.id.btnEmara);
        next(about, NabwiRotateActivity.class);
    }

    @Test
    public void makkahExpansionCardTogglesItsMap() {
        mosque(Constants.MASJED_HARAM);
        AboutNabwyActivity about = start(AboutNabwyActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.viewMakka).getVisibility());
        click(about, R.id.btnMakkaEmara);
        MakkaRotateActivity intro = next(about, MakkaRotateActivity.class);
        click(intro, R.id.btn_start);
        MakkaEmaraActivity emara = next(intro, MakkaEmaraActivity.class);
        // Starting the map finishes the intro screen, so back from the map skips it.
        assertTrue(intro.isFinishing());

        // Card 3 swaps in its own map.
        click(emara, R.id.btn3);
        assertEquals(R.drawable.ic_maaka_map3, map(emara));
        // A second click on the same card turns its map off, back to ic_kaaba_map_blank.
        click(emara, R.id.btn3);
        assertEquals(R.drawable.ic_kaaba_map_blank, map(emara));
        // The right-hand card shares its row's width.
        assertTrue(emara.findViewById(R.id.btn4).getWidth() > 0);
        // Cards 4 and 13 each show their own map, so the image follows the last card clicked.
        click(emara, R.id.btn4);
        assertEquals(R.drawable.ic_maaka_map4, map(emara));
        click(emara, R.id.btn13);
        assertEquals(R.drawable.ic_maaka_map13, map(emara));
    }
}
