/*
 * Drives the azkar screens through Robolectric, with English set before each test. Helpers open a
 * list from the hub, check the intent it started and build the next activity from that same
 * intent, so any extras reach it. The tests check that a list pages through its string arrays,
 * that the reference line shows only for the Quran list and that share wraps the current text in a
 * chooser. They also check that a morning zikr's counter stops at its target and that the tasbih
 * reset asks before clearing.
 */
package com.gardanor.alharamain.azkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.ui.content.AzkarActivity;
import com.gardanor.alharamain.ui.content.AzkarCounterActivity;
import com.gardanor.alharamain.ui.content.AzkarListActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Azkar: the hub opens the lists, the lists page with their counters and share; the tasbih counter. */
@RunWith(RobolectricTestRunner.class)
public class AzkarTest {

    @Before
    public void english() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored language is set before any activity is built, so the screens and the arrays
        // the tests read share one locale.
        new LocaleHelperImpl(context).setLanguage(Language.languages[1]);
    }

    private AzkarListActivity openFromHub(int button) {
        AzkarActivity hub = Robolectric.buildActivity(AzkarActivity.class).setup().get();
        // The hub only starts the list; the test must build the started intent itself, because
        // Robolectric does not launch it.
        click(hub.findViewById(button));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AzkarListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AzkarListActivity.class, next).setup().get();
    }

    /** ButterKnife's clicks are debounced until the main looper runs again. */
    private static void click(View view) {
        view.performClick();
        // Without running the looper, the debounce would drop the second of two quick clicks, and
        // the counter loops would fail.
        ShadowLooper.idleMainLooper();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void quranListPagesWithItsReferenceAndShares() {
        AzkarListActivity list = openFromHub(R.id.btn_quraan);
        String[] azkar = list.getResources().getStringArray(R.array.quraan);
        String[] aya = list.getResources().getStringArray(R.array.quraan_aya);
        // The position reads as a one-based index over the array length, for example "#1/12" for a
        // 12-item list.
        assertEquals("#1/" + azkar.length, text(list, R.id.tv_position));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_aya).getVisibility());
        assertEquals(aya[0], text(list, R.id.tv_aya));
        // On the first item, previous is disabled, so paging cannot go below index 0.
        assertFalse(list.findViewById(R.id.btn_previous).isEnabled());

        click(list.findViewById(R.id.btn_next));
        assertEquals("#2/" + azkar.length, text(list, R.id.tv_position));
        assertEquals(azkar[1], text(list, R.id.tv_tittle));
        assertEquals(aya[1], text(list, R.id.tv_aya));

        // The share action is expected to start a chooser, with the real send intent in its extra.
        shadowOf(list).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the current item, here the second one after one tap on next.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(azkar[1]));
    }

    @Test
    public void sunnaListHasNoReferenceAndMorningCounterStopsAtItsTarget() {
        AzkarListActivity sunna = openFromHub(R.id.btn_sunna);
        // The Sunna list has no reference array, so the reference line is hidden rather than
        // empty.
        assertEquals(View.GONE, sunna.findViewById(R.id.tv_aya).getVisibility());
        assertEquals(sunna.getResources().getStringArray(R.array.sunna)[0], text(sunna, R.id.tv_tittle));

        AzkarListActivity sabah = openFromHub(R.id.btn_sabah);
        int[] counts = sabah.getResources().getIntArray(R.array.sabah_count);
        // The first morning zikr has a target of 1, which is why its counter is hidden; the second
        // item shows it.
        assertEquals(1, counts[0]);
        assertEquals(View.GONE, sabah.findViewById(R.id.view_counter).getVisibility());
        click(sabah.findViewById(R.id.btn_next));
        assertEquals(View.VISIBLE, sabah.findViewById(R.id.view_counter).getVisibility());
        Button counter = sabah.findViewById(R.id.btn_counter);
        // Each tap adds one, from 1 up to the second item's target, and the button stays enabled
        // until that target is reached.
        for (int i = 1; i <= counts[1]; i++) {
            assertTrue(counter.isEnabled());
            click(counter);
            assertEquals(String.valueOf(i), counter.getText().toString());
        }
        // Once the target is reached, the button turns off and the label shows the count and the
        // target in the string's format.
        assertFalse(counter.isEnabled());
        assertEquals(sabah.getString(R.string.count_format, String.valueOf(counts[1]), String.valueOf(counts[1])),
                text(sabah, R.id.tv_counter));
    }

    @Test
    public void tasbihCountsTapsAndResetAsksFirst() {
        AzkarActivity hub = Robolectric.buildActivity(AzkarActivity.class).setup().get();
        click(hub.findViewById(R.id.btnCounter));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AzkarCounterActivity.class.getName(), next.getComponent().getClassName());
        AzkarCounterActivity counter = Robolectric.buildActivity(AzkarCounterActivity.class, next).setup().get();
        Button button = counter.findViewById(R.id.btnCounter);
        assertEquals("0", button.getText().toString());
        for (int i = 0; i < 3; i++) click(button);
        assertEquals("3", button.getText().toString());

        // Choosing reset only opens a confirmation; the count stays at 3 while the dialog is
        // showing.
        shadowOf(counter).clickMenuItem(R.id.actionReset);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("3", button.getText().toString());
        // Only the positive button sets the count back to 0.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("0", button.getText().toString());
    }
}
