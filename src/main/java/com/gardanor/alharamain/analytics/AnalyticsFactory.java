/*
 * Sends Firebase Analytics events for screen opens and closes, service outcomes, saved or opened
 * map points and searches. One lazily created instance holds the FirebaseAnalytics handle, a
 * LocalRepoImpl and the LocaleHelperImpl. Each tracking method builds a fresh Bundle with its own
 * item fields and then appends two context parameters: "haram" from LocalRepo.getMsjed() and
 * "language" from the current locale's code. Nothing is cached between events, so both context
 * values are read at the moment each event is logged.
 */
package com.gardanor.alharamain.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.maps.model.Marker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

public class AnalyticsFactory {

    /**
     * The single shared instance; null until the first getInstance call, then kept for the life of
     * the process.
     */
    private static AnalyticsFactory instance = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    private LocalRepo localRepo;
    private LocaleHelperImpl localeHelperImpl;

    /**
     * Private so that instances come only through getInstance; all three collaborators are built
     * from the same Context.
     */
    private AnalyticsFactory(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        localRepo  = new LocalRepoImpl(context);
        localeHelperImpl = LocaleHelperImpl.getInstance(context);
    }

    /**
     * Only the Context given on the first call is used to build the instance; later calls return
     * the existing instance and ignore their argument.
     */
    public static AnalyticsFactory getInstance(Context context) {
        if (instance == null)
            instance = new AnalyticsFactory(context);
        return instance;
    }


    /**
     * Logs "screen_start" with the screen name as ITEM_NAME. An empty name logs nothing, and the
     * name must not be null because isEmpty is called on it directly.
     */
    public void trackScreenOpened(String screenName) {
        if (!screenName.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
            bundle.putString("haram", localRepo.getMsjed());
            bundle.putString("language", localeHelperImpl.getLanguage().getCode());
            mFirebaseAnalytics.logEvent("screen_start", bundle);
        }
    }

    /**
     * Counterpart of trackScreenOpened that logs "screen_close" under the same empty-name rule, so
     * the start and close events for one screen share the same ITEM_NAME.
     */
    public void trackScreenClosed(String screenName) {
        if (!screenName.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
            bundle.putString("haram", localRepo.getMsjed());
            bundle.putString("language", localeHelperImpl.getLanguage().getCode());
            mFirebaseAnalytics.logEvent("screen_close", bundle);
        }
    }

    /**
     * Records the service type as ITEM_NAME and the called URL as ITEM_ID under "service_success".
     * Unlike the screen events, there is no empty check, so empty values are logged as given.
     */
    public void onServiceSuccess(String serviceType, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, serviceType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url);
        bundle.putString("haram", localRepo.getMsjed());
        bundle.putString("language", localeHelperImpl.getLanguage().getCode());
        mFirebaseAnalytics.logEvent("service_success", bundle);
    }

    public void onServiceCanceled(String serviceType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, serviceType);
        bundle.putString("haram", localRepo.getMsjed());
        bundle.putString("language", localeHelperImpl.getLanguage().getCode());
        mFirebaseAnalytics.logEvent("service_canceled", bundle);
    }

    /**
     * Stores the coordinates as doubles under "lat" and "long", the same keys used by
     * onLocationOpened and onLocationNavigated, so point events can be grouped by position.
     */
    public void onLocationSaved(MapPoints point) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, point.getName());
        bundle.putDouble("lat", point.getLat());
        bundle.putDouble("long", point.getLng());

        bundle.putString("haram", localRepo.getMsjed());
        bundle.putString("language", localeHelperImpl.getLanguage().getCode());

        mFirebaseAnalytics.logEvent("point_saved", bundle);
    }

    public void onLocationOpened(MapPoints point) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, point.getName());
        bundle.putDouble("lat", point.getLat());
        bundle.putDouble("long", point.getLng());

        bundle.putString("haram", localRepo.getMsjed());
        bundle.putString("language", localeHelperImpl.getLanguage().getCode());

        mFirebaseAnalytics.logEvent("point_opened", bundle);
    }


    /**
     * Logs under the same "point_opened" event name as onLocationOpened, but takes the name from
     * the marker title and the coordinates from the marker position rather than from a MapPoints.
     */
    public void onLocationNavigated(Marker point) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, point.getTitle());
        bundle.putDouble("lat", point.getPosition().latitude);
        bundle.putDouble("long", point.getPosition().longitude);

        bundle.putString("haram", localRepo.getMsjed());
        bundle.putString("language", localeHelperImpl.getLanguage().getCode());

        mFirebaseAnalytics.logEvent("point_opened", bundle);
    }

    /**
     * Uses the standard SEARCH_TERM parameter and the "search" event name; the text is logged
     * unchanged, even when it is empty.
     */
    public void onSearch(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, text);
        bundle.putString("haram", localRepo.getMsjed());
        bundle.putString("language", localeHelperImpl.getLanguage().getCode());
        mFirebaseAnalytics.logEvent("search", bundle);
    }
}
