package com.gardanor.alharamain.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launch tests' phone: the server stand-in, Rx on the test thread, following started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class Phone {

    @Before
    public void startServer() {
        System.setProperty("alharamain.server", BackendServer.start());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Robolectric.setupContentProvider(PicassoProvider.class);
        new LocaleHelperImpl(RuntimeEnvironment.getApplication()); // the helper's preferences are static
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        BackendServer.stop();
    }

    /** A returning user: language and mosque stored, then Home as the splash opens it. */
    protected static HomeActivity home(String language, int mosque) {
        returning(language, mosque);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    protected static void returning(String language, int mosque) {
        new LocaleHelperImpl(RuntimeEnvironment.getApplication()).setLanguage(new Language(language, 0));
        new LocalRepoImpl(RuntimeEnvironment.getApplication()).setMsjedType(mosque);
    }

    protected static HomeActivity home() {
        return home("en", Constants.MASJED_HARAM);
    }

    /** The intent the screen started last (the queue, newest first, is emptied). */
    protected static Intent started(Activity from) {
        Intent last = shadowOf(from).getNextStartedActivity();
        while (shadowOf(from).getNextStartedActivity() != null) ;
        return last;
    }

    /** The app's screen that the last started intent opens, made and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, after laying the list out on a tall screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
