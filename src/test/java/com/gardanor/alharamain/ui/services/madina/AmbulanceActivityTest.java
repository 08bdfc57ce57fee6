/*
 * Two single-screen checks: AmbulanceActivity's call button starts a dial intent with the expected
 * number, and MissingPeopleActivity shows its page text once opened.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.view.View;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.services.ServicesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AmbulanceActivityTest extends ServicesTestBase {

    @Test
    public void callDialsTheAmbulance() {
        AmbulanceActivity a = Robolectric.setupActivity(AmbulanceActivity.class);
        click(a, R.id.btn_call);
        // The started intent is only recorded by Robolectric, so its action and data are read back
        // from the shadow.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:997", dial.getDataString());
    }

    @Test
    public void missingPeopleShowsThePage() {
        MissingPeopleActivity a = Robolectric.setupActivity(MissingPeopleActivity.class);
        // shown searches the whole window, so the text passes wherever on the screen it appears.
        assertTrue(shown(a, a.getString(R.string.services_missing_people_page)));
    }
}
