/*
 * Opens each drawer screen from a Home built for a returning user and checks what it shows against
 * the backend's answers or the local store. The screens covered are news with its detail view,
 * settings for prayer alerts, language and mosque, the contact form's checks and sending, and the
 * links, about, rating and instructions screens. Phone runs Rx on the calling thread, so data is
 * in place as soon as a screen is set up. The positions passed to fromDrawer must follow Home's
 * menu order.
 */
package com.gardanor.alharamain.ui.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.News;
import com.gardanor.alharamain.ui.home.HomeActivity;
import com.gardanor.alharamain.ui.home.Phone;
import com.gardanor.alharamain.ui.intro.SelectMasjedActivity;
import com.gardanor.alharamain.ui.intro.SplashActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's screens, each opened from Home's side menu. */
public class MenuScreensTest extends Phone {

    /**
     * Clicking the row queues the screen's intent; next checks its class and builds the screen
     * from that intent, so any extras the drawer adds reach it.
     */
    private static <T extends Activity> T fromDrawer(HomeActivity home, int position, Class<T> type) {
        click(row(home.findViewById(R.id.rv_menu), position));
        return next(home, type);
    }

    @Test
    public void latestNewsAndOneWithItsImages() {
        // Fetches the expected list straight from the API with the query the screen should send
        // for Makkah in English, limited to 20. The counts match only if the screen uses the same
        // filter.
        ArrayList<News> expected = GPHAPIBuilder.getGPHAPI()
                .getLatestNews("{\"where\":{\"haram\":\"makkah\"},\"limit\":20}", "en").blockingFirst().body();
        NewsActivity news = fromDrawer(home(), 1, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.rv_news);
        // Requiring a non-empty result keeps a 0-to-0 comparison from passing while nothing is
        // shown.
        assertTrue(expected.size() > 0);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        // The first row's detail opens inside the same activity, and back should return to the
        // list rather than close it.
        click(row(list, 0));
        assertEquals(expected.get(0).getTitle(), ((TextView) news.findViewById(R.id.view_news_details).findViewById(R.id.tv_news_tittle)).getText().toString());
        assertEquals(expected.get(0).getPhotos().size(), ((ViewPager) news.findViewById(R.id.vp_news_images)).getAdapter().getCount());
        news.onBackPressed();
        assertTrue(list.isShown());
    }

    @Test
    public void settingsKeepAnAlertOffAndChangeLanguageAndMosque() {
        returning("en", Constants.MASJED_HARAM);
        Robolectric.buildActivity(SplashActivity.class).setup(); // writes the default alerts
        SettingsActivity settings = fromDrawer(home(), 5, SettingsActivity.class);
        // Row 0 is the first prayer's alert; switching it off must reach the repository at once.
        Switch fajr = row(settings.findViewById(R.id.rv_prayers), 0).findViewById(R.id.cbPrayer);
        assertTrue(fajr.isChecked());
        click(fajr);
        assertFalse(new LocalRepoImpl(settings).getPrayerSettings().get(0).isActive());
        ((Spinner) settings.findViewById(R.id.spinner_lang)).setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("ar", LocaleHelperImpl.getInstance(settings).getLanguage().getCode());
        next(settings, HomeActivity.class);
        // A newly built settings screen reads stored state, so the switch staying off proves the
        // change was saved, not just held in the view.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((Switch) row(settings.findViewById(R.id.rv_prayers), 0).findViewById(R.id.cbPrayer)).isChecked());
        click(settings, R.id.btn_change_masjed);
        next(settings, SelectMasjedActivity.class);
    }

    @Test
    public void contactUsChecksTheFormThenSends() {
        ContactUsActivity contact = fromDrawer(home(), 6, ContactUsActivity.class);
        // Sending the empty form should set errors on the name, email and nationality fields.
        click(contact, R.id.btn_send);
        assertEquals(contact.getString(R.string.required), String.valueOf(((TextView) contact.findViewById(R.id.et_name)).getError()));
        assertEquals(contact.getString(R.string.invalid_email), String.valueOf(((TextView) contact.findViewById(R.id.et_email)).getError()));
        assertNotNull(((TextView) contact.findViewById(R.id.spinner_national)).getError());
        ((TextView) contact.findViewById(R.id.et_name)).setText("Visitor");
        ((TextView) contact.findViewById(R.id.et_email)).setText("visitor@example.com");
        ((TextView) contact.findViewById(R.id.et_note)).setText("Thank you");
        ((RatingBar) contact.findViewById(R.id.rating_bar)).setRating(4);
        // The nationality field starts a picker for a result. receiveResult hands back the API's
        // first nationality under the Nation extra, as a picker would.
        click(contact, R.id.spinner_national);
        Intent list = started(contact);
        shadowOf(contact).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("Nation",
                GPHAPIBuilder.getGPHAPI().getNationalities("en").blockingFirst().get(0)));
        click(contact, R.id.btn_send);
        // After a valid send a dialog shows the success text, and its action button should finish
        // the screen.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(contact.getString(R.string.contact_us_success), ((TextView) done.findViewById(R.id.tv_message)).getText().toString());
        click(done.findViewById(R.id.btn_action));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void linksAboutRatingAndInstructionsShowTheirContent() {
        returning("en", Constants.MASJED_HARAM);
        Robolectric.buildActivity(SplashActivity.class).setup(); // a later start stores the links
        HomeActivity home = home();
        LinksActivity links = fromDrawer(home, 2, LinksActivity.class);
        assertTrue(links.findViewById(R.id.tv_makka_link).isShown());
        click(links, R.id.tv_makka_link);
        // The Makkah link should open exactly the stream address held in the local store.
        assertEquals(new LocalRepoImpl(links).getLinks().makkaStream(), started(links).getDataString());

        AboutUsActivity about = fromDrawer(home, 9, AboutUsActivity.class);
        assertTrue(text(about, R.id.tv_version).contains("1.1.2.2"));

        RatingActivity rating = fromDrawer(home, 7, RatingActivity.class);
        click(rating, R.id.btn_rate);
        // Rating should open the store's details address built from the app's own package name.
        assertEquals("market://details?id=" + rating.getPackageName(), started(rating).getDataString());

        InstructionsActivity help = fromDrawer(home, 3, InstructionsActivity.class);
        // Instructions reuse the six-page pager with the start button relabelled back to menu, and
        // close finishes the screen.
        assertEquals(6, ((ViewPager) help.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(help.getString(R.string.back_to_menu), text(help, R.id.btn_start));
        click(help, R.id.btn_close);
        assertTrue(help.isFinishing());
    }
}
