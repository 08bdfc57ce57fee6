/*
 * Shared base for the visitor-services Robolectric tests, which extend it and call its static
 * helpers. Before each test it starts the server through BackendServer and publishes its address
 * as a system property. It also runs Rx's io and main-thread work on the calling thread and
 * reopens ButterKnife's click debounce; after each test Rx's schedulers are restored. The helpers
 * fill and click views, read field errors and drive the nationality list and the Hijri date
 * dialog. They also confirm the success dialog, lay out a list to reach a row and search the
 * window for a text. Each click idles the main looper, so work a click posts has run before the
 * next assertion.
 */
package com.gardanor.alharamain.ui.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The visitor-services tests' shared steps: the server stand-in, Rx on the test thread, sign-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServicesTestBase {

    @Before
    public void startServer() {
        System.setProperty("alharamain.server", BackendServer.start());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // A click whose test failed before the looper ran leaves ButterKnife's debounce shut
        try {
            // The debounce flag is the static field enabled, reached by reflection and set back to
            // true before every test.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field stops the test at once instead of letting it run with clicks
            // possibly swallowed.
            throw new AssertionError(e);
        }
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected static void signIn() {
        // Logs in the fixed visitor against the server and stores the returned user locally, so
        // screens that need a signed-in user find one.
        new LocalRepoImpl(RuntimeEnvironment.getApplication()).storeUser(GPHAPIBuilder.getVisitorAPI()
                .visitorLogin(new VisitorLoginRequest("visitor@example.com", null, "visitor123"))
                .blockingFirst().getUser());
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main looper, including ButterKnife's
        // re-enabling of its debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static CharSequence error(Activity a, int id) {
        // Null when the field shows no error.
        return ((TextView) a.findViewById(id)).getError();
    }

    /** Opens the nationality list from the field and brings back the server's first nationality. */
    protected static void pickNation(Activity a) {
        pickNation(a, R.id.spinner_national);
    }

    /**
     * The field's click starts the list screen. Instead of driving that screen, the test answers
     * its intent with RESULT_OK and the server's first nationality for ar under the Nation extra.
     */
    protected static void pickNation(Activity a, int field) {
        click(a, field);
        Intent list = shadowOf(a).getNextStartedActivity();
        Nationality nation = GPHAPIBuilder.getGPHAPI().getNationalities("ar").blockingFirst().get(0);
        shadowOf(a).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("Nation", nation));
    }

    /** Sets the open Hijri picker to the date (0-based month) and confirms it. */
    protected static void pickDate(Activity a, int year, int month, int day) {
        // Runs pending fragment transactions so the dialog opened by the last click can be found
        // by its tag.
        a.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) a.getFragmentManager()
                .findFragmentByTag("HijriDatePickerDialog")).getDialog();
        // The three pickers are looked up by their tags year, month and day in the dialog's view
        // tree.
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) root.findViewWithTag("year")).setValue(year);
        ((NumberPicker) root.findViewWithTag("month")).setValue(month);
        ((NumberPicker) root.findViewWithTag("day")).setValue(day);
        // Goes through click, so the looper is idled after the date is confirmed.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The success dialog's message; its button is pressed. */
    protected static String confirmSuccess() {
        // Takes the latest dialog Robolectric recorded, so this must be called right after the
        // success dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
        // The message is read before the button is pressed.
        click(dialog.findViewById(R.id.btn_action));
        return message;
    }

    /** The row at the position, after laying the list out on a tall screen. */
    protected static View row(RecyclerView list, int position) {
        // A fixed 1080 by 4000 layout gives the list room to bind its first rows; an unbound
        // position would come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Whether a message with this text shows in the screen's window (a snackbar's, for one). */
    protected static boolean shown(Activity a, String text) {
        // Idles first so a message posted after the last click is already in the window.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    protected static void assertError(Activity a, int id, int message) {
        // String.valueOf turns a missing error into the text null, so the assertion reports a
        // mismatch instead of throwing.
        assertEquals(a.getString(message), String.valueOf(error(a, id)));
    }
}
