/*
 * Drives the app's starts under Robolectric: the launcher intent resolves to the splash, which
 * leads through the language list, the onboarding pages and the mosque choice to Home. It then
 * checks Home's tabs, drawer, call button and options menu, and a push message's path into the
 * per-mosque notification list. The tests build each screen themselves. The helpers inherited from
 * Phone follow each started intent with next, so a click on one screen is checked by building the
 * following screen from that same intent. Stored choices are written through returning or home
 * before a screen is built, so that screens built afterwards see them.
 */
package com.gardanor.alharamain.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.push.MyFcmListenerService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import androidx.appcompat.widget.Toolbar;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.ui.employment.EmploymentServiceActivity;
import com.gardanor.alharamain.ui.intro.PreOnBoardingActivity;
import com.gardanor.alharamain.ui.intro.SelectLanguageActivity;
import com.gardanor.alharamain.ui.intro.SelectMasjedActivity;
import com.gardanor.alharamain.ui.intro.SplashActivity;
import com.gardanor.alharamain.ui.intro.onboarding.OnBoardingActivity;
import com.gardanor.alharamain.ui.menu.AboutUsActivity;
import com.gardanor.alharamain.ui.menu.ContactUsActivity;
import com.gardanor.alharamain.ui.menu.InstructionsActivity;
import com.gardanor.alharamain.ui.menu.LinksActivity;
import com.gardanor.alharamain.ui.menu.NewsActivity;
import com.gardanor.alharamain.ui.menu.RatingActivity;
import com.gardanor.alharamain.ui.menu.SettingsActivity;
import com.gardanor.alharamain.ui.places.FavPlacesActivity;
import com.gardanor.alharamain.ui.places.MapActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher through language, onboarding and the mosque choice to Home; a push. */
public class LaunchTest extends Phone {

    /**
     * Resolves a launcher intent within the app's own package, as the system would. It asserts
     * that the first match is SplashActivity and builds the splash from that same intent, so a
     * launcher entry pointing at another activity fails here before any screen logic runs. get(0)
     * throws if nothing matches.
     */
    private static SplashActivity launcher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * With permission granted and GPS enabled, the progress bar is expected to sit strictly
     * between 0 and 90 after 1.5 s. It should reach 90 once a location arrives and 2 s more pass.
     * Then the language list opens, and after a language is chosen a second launch should go to
     * Home.
     */
    @Test
    public void firstStartShowsProgressThenLanguageLaterStartsOpenHome() {
        // Granting the map permissions first keeps the splash from stopping at a permission
        // request, so its timed progress can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.MAP_PERMISSIONS);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SplashActivity splash = launcher();
        ProgressBar progress = splash.findViewById(R.id.progress_bar);
        // Advances the paused main looper's clock by 1.5 s, running only the tasks posted to fall
        // due by then.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < 90);
        shadowOf(locations).simulateLocation(new Location(LocationManager.GPS_PROVIDER)); // the fix comes during the splash
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(90, progress.getProgress());
        SelectLanguageActivity language = next(splash, SelectLanguageActivity.class);
        // Four more seconds pass with the language screen already started. Because started drains
        // the whole queue, null here means no second intent was queued in that time.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(null, started(splash)); // the splash opens the next screen once
        // The row is tapped before the select button because the button alone starts nothing, as
        // the language test below shows. The stored choice is what lets the second launch skip
        // this step.
        click(row(language.findViewById(R.id.rv_langs), 1));
        click(language, R.id.btn_selectLang);

        // This second launch shares the preferences written above, so Home is expected without the
        // language or onboarding screens.
        SplashActivity again = launcher();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), started(again).getComponent().getClassName());
    }

    /**
     * Here no permission is granted up front, so the splash requests one. Answering with denials
     * must not trigger another request. The test detects this because the last recorded request is
     * still the very same object.
     */
    @Test
    public void firstStartAsksForTheLocationOnceWhenDenied() {
        SplashActivity splash = launcher();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Calling onRequestPermissionsResult directly delivers the answer without a dialog,
        // reusing the request code and permissions that were asked for.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
    }

    /**
     * Tapping select before choosing shows the error snackbar and starts nothing. Tapping row 0
     * relabels the button with the Arabic text, read through arabic(). A second tap then opens the
     * pre-onboarding screen.
     */
    @Test
    public void languageTapRelabelsSelectNeedsAChoiceAndGoesOn() {
        SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        click(language, R.id.btn_selectLang);
        // snackbar_text is the Material library's own id for a Snackbar's message view, hence the
        // lookup through its R class.
        assertEquals(language.getString(R.string.error_language), text(language, com.google.android.material.R.id.snackbar_text));
        assertEquals(null, started(language));
        click(row(language.findViewById(R.id.rv_langs), 0));
        assertEquals(arabic(R.string.btn_select_lng), text(language, R.id.btn_selectLang));
        click(language, R.id.btn_selectLang);
        next(language, PreOnBoardingActivity.class);
    }

    /**
     * After choosing row 0 and then row 1, the chosen row is marked by a disabled radio button and
     * the row left behind is enabled again.
     */
    @Test
    public void aLanguageLeftForAnotherGetsItsRadioButtonBack() {
        SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        RecyclerView list = language.findViewById(R.id.rv_langs);
        click(row(list, 0));
        click(row(list, 1));
        // row() lays the list out again before each lookup, so these views reflect the adapter
        // after both clicks.
        assertTrue(row(list, 0).findViewById(R.id.rb_select_lng).isEnabled());
        assertFalse(row(list, 1).findViewById(R.id.rb_select_lng).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the indicator's dots are drawn
    public void onboardingPagesSixWithTheIndicatorOrSkips() {
        // English with Makkah stored; the pager is expected to start at index 0.
        returning("en", Constants.MASJED_HARAM);
        PreOnBoardingActivity pre = Robolectric.buildActivity(PreOnBoardingActivity.class).setup().get();
        click(pre, R.id.btn_yes);
        OnBoardingActivity pages = next(pre, OnBoardingActivity.class);
        ViewPager pager = pages.findViewById(R.id.viewpager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        View dots = pages.findViewById(R.id.pageIndicatorView);
        // Draws the indicator into a bitmap of its own size. The NATIVE graphics mode is what
        // makes the drawing produce real pixels.
        Bitmap picture = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(picture));
        // The sampled point is a third of the height across and half the height down. For a view
        // 30 px tall that is pixel (10, 15), near the left end at mid-height, where the selected
        // first dot should show.
        assertNotEquals(Color.WHITE, picture.getPixel(dots.getHeight() / 3, dots.getHeight() / 2)); // the selected dot shows on white
        // Stepping through indices 1 to 5 leaves the pager on its last page, where the start
        // button should be visible.
        for (int i = 1; i <= 5; i++) pager.setCurrentItem(i);
        assertTrue(pages.findViewById(R.id.btn_start).isShown());
        click(pages, R.id.btn_start);
        next(pages, SelectMasjedActivity.class);

        // In Arabic the pager starts at index 5, and the start button shows on reaching index 0.
        returning("ar", Constants.MASJED_HARAM); // Arabic: the pages run from the last
        OnBoardingActivity arabic = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        pager = arabic.findViewById(R.id.viewpager);
        assertEquals(5, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(arabic.findViewById(R.id.btn_start).isShown());

        // A fresh pre-onboarding screen is built because the first one has already moved on; skip
        // should lead straight to the mosque choice.
        pre = Robolectric.buildActivity(PreOnBoardingActivity.class).setup().get();
        click(pre, R.id.btn_skip);
        next(pre, SelectMasjedActivity.class);
    }

    /**
     * The Kaaba button should open Home with the Makkah title and toolbar colour. Change mosque
     * goes back to the choice, where the other button gives the Madinah title and the primary
     * colour.
     */
    @Test
    public void eachMosqueOpensHomeInItsColoursAndChangeGoesBack() {
        returning("en", Constants.MASJED_HARAM);
        SelectMasjedActivity choice = Robolectric.buildActivity(SelectMasjedActivity.class).setup().get();
        click(choice, R.id.btn_kabaa);
        HomeActivity makkah = next(choice, HomeActivity.class);
        assertEquals(makkah.getString(R.string.text_masjed_haram), text(makkah, R.id.tv_tittle));
        // The cast expects the toolbar background to be a plain ColorDrawable. colour() resolves
        // the resource to an ARGB int for the comparison.
        assertEquals(colour(R.color.makkahPrimaryColor), ((ColorDrawable) makkah.findViewById(R.id.toolbar).getBackground()).getColor());
        click(makkah, R.id.btnChangeMasjed);
        choice = next(makkah, SelectMasjedActivity.class);
        click(choice, R.id.btn_masjed);
        HomeActivity madinah = next(choice, HomeActivity.class);
        assertEquals(madinah.getString(R.string.text_masjed_nabwy), text(madinah, R.id.tv_tittle));
        assertEquals(colour(R.color.primary), ((ColorDrawable) madinah.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void homeTabsDrawerCallAndOptions() {
        HomeActivity home = home("en", Constants.MASJED_NABWY);
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigation);
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Selecting the items in this order should move the pager to (i + 1) % 4: live stream 1,
        // location 2, service 3, and home wraps to 0.
        int[] items = {R.id.actionLiveStream, R.id.actionLocation, R.id.actionService, R.id.actionHome};
        int[] titles = {R.string.text_live_stream, R.string.text_location, R.string.text_service, R.string.text_masjed_nabwy};
        for (int i = 0; i < 4; i++) {
            tabs.setSelectedItemId(items[i]);
            ShadowLooper.idleMainLooper();
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertEquals(home.getString(titles[i]), text(home, R.id.tv_tittle));
            // Only at i == 2, Madinah's services page, is the login label checked.
            if (i == 2) assertEquals(home.getString(R.string.btn_login), text(home, R.id.tv_login)); // Madinah's services page
        }
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_notifications)); // the bell is back
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        // Ten drawer rows. Row 0 is never clicked and row 8 is expected to open a chooser rather
        // than a screen, so both hold null in screens.
        assertEquals(10, menu.getAdapter().getItemCount());
        Class<?>[] screens = {null, NewsActivity.class, LinksActivity.class, InstructionsActivity.class,
                EmploymentServiceActivity.class, SettingsActivity.class, ContactUsActivity.class, RatingActivity.class,
                null, AboutUsActivity.class};
        // started empties the queue after each click, so one row's intent cannot be mistaken for
        // the next row's.
        for (int i = 1; i < 10; i++) {
            click(row(menu, i));
            Intent opened = started(home);
            if (i == 8) assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
            else assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        click(home, R.id.btnCall);
        assertEquals("tel:1966", started(home).getDataString());
        // Each options item, by index, should open the screen at the same index in opens.
        int[] options = {R.id.action_add_new, R.id.action_favs, R.id.action_notifications};
        Class<?>[] opens = {MapActivity.class, FavPlacesActivity.class, NotificationsActivity.class};
        for (int i = 0; i < 3; i++) {
            shadowOf(home).clickMenuItem(options[i]);
            assertEquals(opens[i].getName(), started(home).getComponent().getClassName());
        }
        // Makkah's drawer row 4 is expected to open a web address instead of the employment screen
        // that Madinah's row opens.
        HomeActivity makkah = home("en", Constants.MASJED_HARAM);
        click(row(makkah.findViewById(R.id.rv_menu), 4));
        assertEquals("http://eservice.gph.gov.sa/Visit/Home.aspx", started(makkah).getDataString());
    }

    @Test
    public void pushIsStoredNotifiedAndListedForItsMosque() {
        returning("en", Constants.MASJED_HARAM);
        // setupService creates the service; onMessageReceived is then called directly with a
        // data-only message carrying title and message keys.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(
                new RemoteMessage.Builder("x").addData("title", "Gate 79").addData("message", "Gate 79 is open").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, titled from the title key, and its tap intent
        // should open the splash.
        assertEquals(1, posted.size());
        assertEquals("Gate 79", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // home() stores Makkah in English. Opening the bell should list the pushed message and
        // hide the empty label, and viewing it should mark the stored entry read.
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_notifications);
        NotificationsActivity bell = next(home, NotificationsActivity.class);
        View item = row(bell.findViewById(R.id.rv_notifications), 0);
        assertEquals("Gate 79 is open", ((TextView) item.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, bell.findViewById(R.id.tv_empty).getVisibility());
        // Notifications are looked up by MAKKA_HARAM, a different constant from MASJED_HARAM,
        // which the mosque choice uses.
        assertTrue(new LocalRepoImpl(bell).getNotifications(Constants.MAKKA_HARAM).get(0).isRead());

        // With Madinah stored, the list is empty, so notifications are kept per mosque.
        HomeActivity madinah = home("en", Constants.MASJED_NABWY);
        shadowOf(madinah).clickMenuItem(R.id.action_notifications);
        RecyclerView other = next(madinah, NotificationsActivity.class).findViewById(R.id.rv_notifications);
        assertEquals(0, other.getAdapter().getItemCount());
        // A push while Madinah is stored goes to the NABWI_HARAM list and leaves Makkah's single
        // entry untouched.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(
                new RemoteMessage.Builder("x").addData("title", "Rawdah").addData("message", "Rawdah bookings open").build());
        LocalRepoImpl repo = new LocalRepoImpl(madinah);
        assertEquals(1, repo.getNotifications(Constants.MAKKA_HARAM).size()); // Makkah's stays
        assertFalse(repo.getNotifications(Constants.NABWI_HARAM).get(0).getDate().contains(",")); // e.g. "8 Rajab 1448"
    }

    /**
     * Copies the app's configuration, sets the ar locale on the copy, and reads the string through
     * a context made from it, leaving the app's own locale unchanged.
     */
    private static String arabic(int id) {
        android.content.res.Configuration conf = new android.content.res.Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        conf.setLocale(new java.util.Locale("ar"));
        return RuntimeEnvironment.getApplication().createConfigurationContext(conf).getString(id);
    }

    private static int colour(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }
}
