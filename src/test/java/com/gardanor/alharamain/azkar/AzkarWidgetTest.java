/*
 * Tests the home-screen tasbih widget against the counter stored by LocalRepoImpl. The count is
 * raised through the repo before the widget exists, so the widget must read stored state when it
 * is first drawn. Each tap is a real click on the widget's view, followed by draining the main
 * looper, so the widget's broadcast handling runs before any check. Both the widget's text and the
 * repo are checked after each step, which proves the widget writes through to storage rather than
 * only changing its view.
 */
package com.gardanor.alharamain.azkar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardanor.alharamain.AzkarWidget;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** The tasbih widget on the home screen: the stored count, a tap adds one, reset sets 0. */
@RunWith(RobolectricTestRunner.class)
public class AzkarWidgetTest {

    @Test
    public void showsStoredCountAndTapsCountAndReset() {
        Context context = RuntimeEnvironment.getApplication();
        LocalRepoImpl repo = new LocalRepoImpl(context);
        // Two increments before the widget is created, so the first reading must be 2 and not a
        // fresh 0.
        repo.plusCounter();
        repo.plusCounter();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget inflates the layout for a new widget id and runs the provider's first
        // update.
        int id = widgets.createWidget(AzkarWidget.class, R.layout.azkar_widget);

        assertEquals("2", count(widgets, id));
        // The tap goes to viewCounter, while count() reads the text of btnCounter; the view is
        // looked up again for every tap so the latest widget view is used.
        tap(widgets.getViewFor(id), R.id.viewCounter);
        assertEquals("3", count(widgets, id));
        // The repo is checked as well, so a widget that only changed its label would fail here.
        assertEquals(3, repo.getCounter());
        tap(widgets.getViewFor(id), R.id.btnReset);
        assertEquals("0", count(widgets, id));
        assertEquals(0, repo.getCounter());
    }

    /** The click sends the widget's PendingIntent; its broadcast reaches AzkarWidget.onReceive. */
    private static void tap(View widget, int id) {
        widget.findViewById(id).performClick();
        // The click's broadcast is only queued; without idling the main looper the next assertion
        // would still see the old count.
        ShadowLooper.idleMainLooper();
    }

    private static String count(ShadowAppWidgetManager widgets, int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.btnCounter)).getText().toString();
    }
}
