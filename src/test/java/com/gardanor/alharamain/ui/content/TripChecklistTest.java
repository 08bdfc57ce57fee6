/*
 * Drives the Madinah and Makkah visit checklists through their real screens under Robolectric,
 * using the GuideScreens helpers to start activities and to follow the intents they fire. The
 * first test goes from My trip to one step page and back, and checks that only that step's row
 * gets a done mark. The Makkah tests first save finished steps through LocalRepoImpl, so the
 * checklist starts from that stored state. Stored step counts are then read straight from the same
 * repository.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Trip;
import com.gardanor.alharamain.ui.content.madina.TripvisitActivity;
import com.gardanor.alharamain.ui.content.makka.TripVisitMakkaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My trip -> the visit checklist -> a step marked done; all steps done resets the list. */
@RunWith(RobolectricTestRunner.class)
public class TripChecklistTest {

    @Test
    public void doneStepShowsOnTheChecklist() {
        mosque(Constants.MASJED_NABWY);
        MyTripActivity trip = start(MyTripActivity.class);
        click(trip, R.id.btnTripVisit);
        Intent toList = started(trip, TripvisitActivity.class);
        // The checklist is built from the exact intent My trip fired, and it is kept as a
        // controller so it can be paused and resumed after the step page closes.
        ActivityController<TripvisitActivity> list = Robolectric.buildActivity(TripvisitActivity.class, toList).setup();
        click(list.get(), R.id.btn2);
        TripDetailsActivity step = next(list.get(), TripDetailsActivity.class);
        assertEquals(string(R.string.wodoa), text(step, R.id.tv_tittle));
        assertEquals(View.GONE, step.findViewById(R.id.view_counter).getVisibility());
        click(step, R.id.btn_done);
        assertTrue(step.isFinishing());

        // The marks are read only after a pause and resume. This is the point where the list shows
        // the step that the closed page just saved.
        list.pause().resume();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.ivDone2).getVisibility());
        // Step 2 is marked and its neighbour is not, so one finished step marks exactly one row.
        assertEquals(View.GONE, list.get().findViewById(R.id.ivDone3).getVisibility());
    }

    @Test
    public void lastMakkahStepDoneFirstShowsItsMark() {
        mosque(Constants.MASJED_HARAM);
        // Index 12 is the last of the thirteen Makkah items. Saving only that one shows its mark
        // appears even when no earlier step is done.
        new LocalRepoImpl(RuntimeEnvironment.getApplication()).saveMakkaTrips(Trip.TRIP_ITEMS_MAKKA[12]);
        assertEquals(View.VISIBLE, start(TripVisitMakkaActivity.class).findViewById(R.id.ivDone12).getVisibility());
    }

    @Test
    public void allMakkahStepsDoneResetsTheList() {
        mosque(Constants.MASJED_HARAM);
        LocalRepoImpl repo = new LocalRepoImpl(RuntimeEnvironment.getApplication());
        // Indexes 0 to 11 are saved, which is twelve steps, so only the last item is still open.
        for (int i = 0; i < 12; i++) repo.saveMakkaTrips(Trip.TRIP_ITEMS_MAKKA[i]);
        MyTripActivity trip = start(MyTripActivity.class);
        click(trip, R.id.btnTripVisit);
        TripVisitMakkaActivity list = next(trip, TripVisitMakkaActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ivDone11).getVisibility());

        // Tawaf counts its seven rounds.
        click(list, R.id.btn4);
        TripDetailsActivity tawaf = next(list, TripDetailsActivity.class);
        assertEquals(View.VISIBLE, tawaf.findViewById(R.id.view_counter).getVisibility());
        click(tawaf, R.id.btn_counter);
        click(tawaf, R.id.btn_counter);
        // After two taps of the counter, the text reads "7/2".
        assertEquals("7/2", text(tawaf, R.id.tv_counter));

        click(list, R.id.btn12);
        click(next(list, TripDetailsActivity.class), R.id.btn_done);
        // Thirteen is the twelve seeded steps plus the one just marked done.
        assertEquals(13, repo.getMakkaTrips().size());
        // Back on the checklist, the full list is cleared for the next trip.
        start(TripVisitMakkaActivity.class);
        // Opening the checklist again with every step stored empties the repository, taking the
        // count from 13 to 0.
        assertEquals(0, repo.getMakkaTrips().size());
    }
}
