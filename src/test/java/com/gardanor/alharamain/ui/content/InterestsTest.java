/*
 * Checks the interests form. Interest buttons are picked, name and email filled, and a nationality
 * chosen through NationsListActivity's search. Sending then has to bring up a success dialog. A
 * second test checks the required-field errors that keep the form from sending. The nationality
 * list is fetched from the server into App before the form opens.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.App;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.models.Nationality;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Register interests with a nationality picked from the list, sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class InterestsTest {

    /**
     * Runs once before both tests, and puts BackendServer.start()'s result in the
     * alharamain.server property.
     */
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("alharamain.server", backend.BackendServer.start());
    }

    /**
     * Clicks each given interest button, then fills name and email. The nationality is left to the
     * caller.
     */
    private static void fill(InterestingActivity form, int... interests) {
        for (int id : interests) click(form, id);
        ((EditText) form.findViewById(R.id.et_name)).setText("Amina Yusuf");
        ((EditText) form.findViewById(R.id.email)).setText("amina@example.org");
    }

    @Test
    public void interestsAreSentWithThePickedNationality() {
        mosque(Constants.MASJED_NABWY);
        // App is filled from the server first. Its first entry later gives the search text.
        App.setNationalities(GPHAPIBuilder.getGPHAPI().getNationalities("en").blockingFirst());
        InterestingActivity form = start(InterestingActivity.class);
        fill(form, R.id.btn1, R.id.btn3);

        click(form, R.id.spinner_national);
        // Tapping the field starts the picker for a result. The picker is built from that intent,
        // and its result intent is handed back to the form with receiveResult.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        NationsListActivity nations = start(NationsListActivity.class, pick);
        Nationality first = App.getNationalities().get(0);
        ((EditText) nations.findViewById(R.id.et_search)).setText(first.getName().substring(0, 3).toUpperCase());
        // The search is the first three letters in upper case, so a match at row 0 shows the
        // filter ignores case. For a first name of "France", "FRA" has to leave a row whose name
        // contains "fra".
        clickItem(nations, R.id.rv_nations, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(nations).getResultCode());
        Nationality chosen = shadowOf(nations).getResultIntent().getParcelableExtra("Nation");
        assertTrue(chosen.getName().toLowerCase().contains(first.getName().substring(0, 3).toLowerCase()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(nations).getResultIntent());
        assertEquals(chosen.getName(), text(form, R.id.spinner_national));

        click(form, R.id.btnSend);
        // The send's result may come through posted work, so the looper is advanced in 50 ms
        // steps, at most 100 times (5000 ms), until the dialog shows.
        for (int i = 0; i < 100 && !showing(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue("no success dialog", showing());
    }

    @Test
    public void othersNeedsItsText() {
        mosque(Constants.MASJED_NABWY);
        InterestingActivity form = start(InterestingActivity.class);
        // An empty form flags both the name and the nationality.
        click(form, R.id.btnSend);
        assertEquals(string(R.string.required), ((TextView) form.findViewById(R.id.et_name)).getError().toString());
        assertEquals(string(R.string.required), ((TextView) form.findViewById(R.id.spinner_national)).getError().toString());

        // With btn5 picked and the name filled, the name error clears. The message body becomes
        // required, and no dialog may show.
        fill(form, R.id.btn5);
        click(form, R.id.btnSend);
        assertNull(((TextView) form.findViewById(R.id.et_name)).getError());
        assertEquals(string(R.string.required), ((EditText) form.findViewById(R.id.et_message_body)).getError().toString());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * True only while the latest dialog Robolectric recorded is open.
     */
    private static boolean showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
