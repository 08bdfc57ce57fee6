/*
 * Base for screen tests that talk to BackendServer. Before each test it starts the server and puts
 * BackendServer.start()'s result in the alharamain.server system property. It also swaps RxJava's
 * io and Android main-thread schedulers for trampoline and registers itself on the default
 * EventBus. After each test it undoes these. The static helpers open a screen from an intent,
 * type, click and read text, field errors and snackbar messages, idling the main looper where
 * posted work has to run first.
 */
package com.gardanor.alharamain.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.api.request.EmployeeTwoFactorRequest;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Screens against a fresh server stand-in, with the app's Rx calls run in line. */
public abstract class ServerScreenTest {

    /**
     * Tests read back from this repo what the screens stored.
     */
    protected final LocalRepo repo = new LocalRepoImpl(RuntimeEnvironment.getApplication());
    /** The events the screens post. */
    protected final List<Object> events = new ArrayList<>();

    @Before
    public void startServer() {
        // Set before any screen opens, so the app's API calls reach the server started here.
        System.setProperty("alharamain.server", BackendServer.start());
        new LocaleHelperImpl(RuntimeEnvironment.getApplication()); // the language this test's app stores (Arabic until set)
        // Trampoline runs scheduled work on the calling thread, so work the app schedules on io or
        // the main thread finishes inside performClick.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The Object parameter of onEvent makes every posted event, whatever its type, land in
        // events.
        EventBus.getDefault().register(this);
        // a phone starts Picasso's manifest provider; Robolectric starts none
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // Unregistering and resetting the plugins leave the next test with only its own subscriber
        // and Rx's normal schedulers.
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        BackendServer.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * setClass points a captured intent at the class to build while keeping its extras. setup runs
     * the screen through create, start and resume.
     */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the tasks the click posted before the test reads the screen.
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** The message the screen shows in its snackbar. */
    protected static String shown(Activity activity) {
        ShadowLooper.idleMainLooper();
        // Gives null rather than failing when no snackbar is on screen.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Signs the seeded employee in through both login steps and stores it, as ConfirmActivity does. */
    protected void storeEmployee() {
        // Both steps run in order, as the two screens do. The first call's result is dropped and
        // only the second call's user is stored.
        GPHAPIBuilder.getEmployeeAPI().employeeLogin(new VisitorLoginRequest(null, "employee", "employee123"), "en").blockingFirst();
        repo.storeEmployee(GPHAPIBuilder.getEmployeeAPI()
                .employeeTwoFactor(new EmployeeTwoFactorRequest("employee", BackendServer.twoFactorCode("employee")))
                .blockingFirst().getUser());
    }
}
