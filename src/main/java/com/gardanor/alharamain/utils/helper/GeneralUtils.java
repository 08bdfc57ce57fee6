/*
 * Static helpers used across screens. They check permissions, share the app, and format dates as
 * Gregorian digits or a localized Hijri line. They also look up strings in the user's chosen
 * language, open web pages in a custom tab with a fallback, and swap ASCII digits for Arabic-Indic
 * ones. The two share methods build Firebase dynamic links whose deep link carries the News or
 * Khotba ID.
 */
package com.gardanor.alharamain.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Khotba;
import com.gardanor.alharamain.data.models.News;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class GeneralUtils {

    /**
     * Returns true below API 23, where permissions are granted at install, and when the context or
     * the array is null or empty; otherwise it returns true only if every listed permission is
     * granted.
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context != null && permissions != null) {
                for (String p : permissions) {
                    if (ActivityCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED)
                        granted = false;
                }
            }
        }
        return granted;
    }

    public static void shareAPP(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the chosen share target as its own document in recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app));

        String title = "Share APP";
        // Create intent to show the chooser dialog
        Intent chooser = Intent.createChooser(intent, title);

        // The chooser makes the user pick a target each time instead of using a remembered
        // default.
        activity.startActivity(chooser);
    }

    /**
     * @param calendar year, month, date
     * @return date in format yearmonthdate, "19950106"
     */
    public static String getDateString(Calendar calendar) {
        // Calendar months are zero-based, hence the +1, and Locale.US keeps ASCII digits; e.g. 6
        // January 1995 gives 1995, 01 and 06, so the result is 19950106.
        return calendar.get(Calendar.YEAR) +
                String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1) +
                String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String getHijriDateString(Calendar calendar, String language) {
        // The number formatter is built from the caller's language before the fallback below, so
        // an unlisted language still formats the day and year while month names switch to English.
        NumberFormat formatter = NumberFormat.getInstance(new Locale(language));
        // Grouping is off so a four-digit year prints without a thousands separator.
        formatter.setGroupingUsed(false);
        if (!language.equalsIgnoreCase("ar") && !language.equalsIgnoreCase("en")) {
            language = "en";
        }
        // The month name comes from whatever calendar system the given Calendar uses, in ar or en
        // only.
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(language));
        return formatter.format(calendar.get(Calendar.DAY_OF_MONTH)) + " " + month + " " + formatter.format(calendar.get(Calendar.YEAR));
    }

    public static String getString(int textRes) {
        // Copies the application configuration and overrides only its locale, so the string comes
        // from the app's chosen language even when the system locale differs, and the
        // application's own configuration stays unchanged.
        Configuration configuration = new Configuration(ApplicationContextInjector.getApplicationContext().getResources().getConfiguration());
        configuration.setLocale(new Locale(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()).getLanguage().getCode()));
        Log.e("lang", new Locale(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()).getLanguage().getCode()).getDisplayName());
        // A new configuration context is created on every call.
        return ApplicationContextInjector.getApplicationContext().createConfigurationContext(configuration).getResources().getString(textRes);
    }

    /**
     * background is a colour value used for the custom tab's toolbar.
     */
    public static void openWebPage(String urlText, Context context, int background) {
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setStartAnimations(context, R.anim.slide_in_right_alpha, R.anim.slide_out_left_alpha)
                    .setExitAnimations(context, R.anim.slide_in_left_alpha, R.anim.slide_out_right_alpha)
                    .setToolbarColor(background)
                    .setShowTitle(true)
                    .build();
            // Restricts the tab to one browser package; if launching throws, for example because
            // that package is not installed, the catch opens the URL with a plain ACTION_VIEW
            // intent instead.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(context, Uri.parse(urlText));
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlText));
            context.startActivity(intent);
        }
    }

    /**
     * Replaces each ASCII digit with the Arabic-Indic digit at the same index and copies every
     * other character unchanged, e.g. 12:30 becomes ١٢:٣٠.
     */
    public static String convertToArabic(String value) {
        String newValue = "";

        char[] chars = new char[]{'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩', '-'};


        for (int i = 0; i < value.length(); i++) {
            // Only ASCII digits map into the table; other digits are kept as they are
            if (value.charAt(i) >= '0' && value.charAt(i) <= '9') {
                // Subtracting 48, the code of '0', turns the digit into its table index, e.g. '7'
                // gives index 7.
                newValue += (chars[value.charAt(i) - 48]);

            } else

            {
                newValue += value.charAt(i);
            }
        }

        return newValue;

    }

    /**
     * Builds the long form of the dynamic link locally with buildDynamicLink, so no network call
     * or shortening happens.
     */
    public static Uri shareNews(News news) {
        Uri dynamicLinkUri;
        // The deep link carries the news ID as a query parameter.
        String link = "https://links.example/news?id=" + news.getId();

        // Create a dynamic link.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.gardanor.alharamain").setMinimumVersion(3).build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.gardanor.alharamain").setAppStoreId("YOUR_APP_STORE_ID").build())
                .setGoogleAnalyticsParameters(
                        new DynamicLink.GoogleAnalyticsParameters.Builder()
                                .setSource("Source")
                                .setMedium("Medium")
                                .setCampaign("Campaign")
                                .build())
                .setItunesConnectAnalyticsParameters(
                        new DynamicLink.ItunesConnectAnalyticsParameters.Builder()
                                .setProviderToken("Provider Token")
                                .setCampaignToken("Campaign Token")
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(news.getTitle())
                                .setImageUrl(Uri.parse(news.getMainPhoto()))
                                .build())
                .buildDynamicLink();
        dynamicLinkUri = dynamicLink.getUri();
        return dynamicLinkUri;

    }

    /**
     * Same as shareNews for a Khotba item under the audio path, but with a higher minimum Android
     * app version and no preview image.
     */
    public static Uri shareArchive(Khotba model) {
        Uri dynamicLinkUri;
        String link = "https://links.example/audio?id=" + model.getId();
        // Create a dynamic link.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.gardanor.alharamain").setMinimumVersion(55).build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.gardanor.alharamain").setAppStoreId("YOUR_APP_STORE_ID").build())
                .setGoogleAnalyticsParameters(
                        new DynamicLink.GoogleAnalyticsParameters.Builder()
                                .setSource("Source")
                                .setMedium("Medium")
                                .setCampaign("Campaign")
                                .build())
                .setItunesConnectAnalyticsParameters(
                        new DynamicLink.ItunesConnectAnalyticsParameters.Builder()
                                .setProviderToken("Provider Token")
                                .setCampaignToken("Campaign Token")
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(model.getTitle())
                                .build())
                .buildDynamicLink();
        dynamicLinkUri = dynamicLink.getUri();
        return dynamicLinkUri;
    }


}
