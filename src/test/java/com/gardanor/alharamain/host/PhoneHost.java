package com.gardanor.alharamain.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;
import com.gardanor.alharamain.ShadowPdfRenderer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the phone's part for the app under Robolectric and no more. It starts the
 * server stand-in and points the app at it, hands the messaging service a token as Firebase does,
 * starts the manifest's launcher activity, runs the main looper and the clock, follows every
 * activity that is started, prints each screen's visible texts and saves a picture of it under
 * target/screens/. It stops when the app waits for the user.
 * Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Robolectric has no native PDF library: the Quran reader's pages come from this shadow
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PhoneHost {

    private static final int QUIET_SECONDS = 10;

    @Test
    public void start() throws Exception {
        // the phone's clock shows the time of day
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        System.setProperty("alharamain.server", BackendServer.start());
        startProviders();
        deliverToken();
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        int shown = 0;
        while (next != null && shown < 20) {
            Activity activity = show(next);
            next = null;
            for (int second = 0; second < QUIET_SECONDS && next == null; second++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) next = shadowOf(activity).getNextStartedActivity();
                if (next != null && inApp(next) == null) {
                    // a system screen (the permission dialog, the share sheet, the dialer): the
                    // phone shows it, the app waits for the user's answer
                    System.out.println("-> outside the app: " + next);
                    next = null;
                }
            }
            report(activity, ++shown, screens);
        }
        BackendServer.stop();
    }

    /** The content providers of the merged manifest, which the phone starts with the app. */
    private static void startProviders() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(app, PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /** Firebase's part: it hands the manifest's messaging service the app's token, as on a first start. */
    private static void deliverToken() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends FirebaseMessagingService> type = (Class<? extends FirebaseMessagingService>)
                Class.forName(RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0).serviceInfo.name);
        Robolectric.setupService(type).onNewToken("phone-host-token");
    }

    /** The app's activity that the intent starts, or null when it leaves the app. */
    private static ComponentName inApp(Intent intent) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return component != null && component.getPackageName().equals(app) ? component : null;
    }

    private Activity show(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(inApp(intent).getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void report(Activity activity, int number, File screens) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + number + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(screens, String.format("%02d-%s.png", number, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png.getPath());
        }
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
