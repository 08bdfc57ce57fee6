/*
 * Walks the Madinah hub into the greeting and Rawda guides. Tab buttons switch which list is
 * visible, and a list row opens ListDisplayActivity at that item. The page's next and previous
 * buttons step through the items and update a counter. Menu items on the guide start the video
 * screen or the location choice, which opens the map at a fixed point. mosque's extra argument
 * marks the "salam" or "rawda" coach mark as seen before the screens start.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.content.madina.LocationSelectActivity;
import com.gardanor.alharamain.ui.content.madina.NabwiSalamActivity;
import com.gardanor.alharamain.ui.content.madina.RawdaMadinaActivity;
import com.gardanor.alharamain.ui.content.madina.RehabActivity;

import com.gardanor.alharamain.ui.places.DisplayLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Madinah hub -> greeting / Rawda guides -> item pages, video and location. */
@RunWith(RobolectricTestRunner.class)
public class MadinahGuidesTest {

    @Test
    public void salamGridPagesThroughItsItems() {
        mosque(Constants.MASJED_NABWY, "salam");
        RehabActivity hub = start(RehabActivity.class);
        click(hub, R.id.btnSalam);
        NabwiSalamActivity salam = next(hub, NabwiSalamActivity.class);

        // The tab buttons toggle the lists: forbidden shown, adab hidden.
        click(salam, R.id.btn_forbiddin);
        assertEquals(View.VISIBLE, salam.findViewById(R.id.rv_forbiddin).getVisibility());
        assertEquals(View.GONE, salam.findViewById(R.id.rv_adab).getVisibility());
        click(salam, R.id.btn_adab);
        // Row 1 opens the second of five items, so the counter reads 5/2, total first.
        clickItem(salam, R.id.rv_adab, 1);
        ListDisplayActivity page = next(salam, ListDisplayActivity.class);
        assertEquals(string(R.string.salam2), text(page, R.id.tv_content_tittle));
        assertEquals("5/2", text(page, R.id.tv_counter));

        click(page, R.id.btn_next);
        assertEquals(string(R.string.salam3), text(page, R.id.tv_content_tittle));
        assertEquals("5/3", text(page, R.id.tv_counter));
        click(page, R.id.btn_previous);
        // Two steps back from the third item reach the first, where previous is disabled.
        click(page, R.id.btn_previous);
        assertEquals(string(R.string.salam1), text(page, R.id.tv_content_tittle));
        assertFalse(page.findViewById(R.id.btn_previous).isEnabled());

        // Menu items are clicked on the guide screen, not on the page.
        shadowOf(salam).clickMenuItem(R.id.action_salam_video);
        Intent video = started(salam, VideoViewActivity.class);
        assertEquals("Ar7tLm1onJ8", video.getStringExtra("video"));
        shadowOf(salam).clickMenuItem(R.id.action_location);
        // The greeting guide asks for location type 0. The -1 default makes a missing extra fail.
        assertEquals(0, started(salam, LocationSelectActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void rawdaOpensItsItemsAndItsEntrances() {
        mosque(Constants.MASJED_NABWY, "rawda");
        RehabActivity hub = start(RehabActivity.class);
        click(hub, R.id.btnRawda);
        RawdaMadinaActivity rawda = next(hub, RawdaMadinaActivity.class);
        // Row 3 opens radwa6, the last item, so next is disabled.
        clickItem(rawda, R.id.rv_adab, 3);
        ListDisplayActivity page = next(rawda, ListDisplayActivity.class);
        assertEquals(string(R.string.radwa6), text(page, R.id.tv_content_tittle));
        assertFalse(page.findViewById(R.id.btn_next).isEnabled());

        shadowOf(rawda).clickMenuItem(R.id.action_location);
        LocationSelectActivity where = next(rawda, LocationSelectActivity.class);
        // The women's button passes MapPoints.RWDA_WOMEN as the serializable map extra, with its
        // name as the tittle.
        click(where, R.id.btn_women);
        Intent toMap = started(where, DisplayLocationActivity.class);
        // Latitudes are doubles, so they are compared within 1e-9.
        assertEquals(MapPoints.RWDA_WOMEN.getLat(), ((MapPoints) toMap.getSerializableExtra("map")).getLat(), 1e-9);
        assertEquals(MapPoints.RWDA_WOMEN.getName(), toMap.getStringExtra("tittle"));
    }
}
