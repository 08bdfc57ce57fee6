package com.gardanor.alharamain.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: start screens the way their callers do, click, read what they show. */
final class GuideScreens {
    private GuideScreens() {
    }

    /** The mosque chosen, English, and the coach marks of the given screens already seen. */
    static void mosque(int type, String... tipsShown) {
        LocaleHelperImpl.getInstance(RuntimeEnvironment.getApplication()).setLanguage(Language.languages[1]);
        // A phone starts Picasso's manifest provider; Robolectric starts none.
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalRepoImpl repo = new LocalRepoImpl(RuntimeEnvironment.getApplication());
        repo.setMsjedType(type);
        for (String tip : tipsShown) repo.saveMark(tip);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The intent the screen started last, checked to be for the given screen. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that `from` asked for, with the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return start(screen, started(from, screen));
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        // ButterKnife's debouncing listener is enabled again by a posted task.
        ShadowLooper.idleMainLooper();
    }

    static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        click(holder.itemView);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
