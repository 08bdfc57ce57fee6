/*
 * Runs the launch screen. It fills a progress bar over a three-second timer, then opens the home
 * screen if a language was already chosen, or the language picker if not. Meanwhile it seeds
 * default prayer settings, and on returning launches it also fetches stream links, nationalities
 * and landmark categories. On every launch it tries to get the device location: a location fix is
 * reverse-geocoded to pick a calculation method, prayer times are fetched and saved, and a
 * repeating twelve-hour broadcast alarm is set. The firstTime flag, fixed in onCreate, decides
 * whether permission requests and the GPS dialog are shown or a saved location is reused.
 */
package com.gardanor.alharamain.ui.intro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.maps.model.LatLng;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.alarm.AlarmManger;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.App;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.response.LiveStreamResponse;
import com.gardanor.alharamain.data.api.response.PrayerResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.MapCategory;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.PrayerSettings;
import com.gardanor.alharamain.ui.home.HomeActivity;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.helper.location.GetCurrentLocationCallback;
import com.gardanor.alharamain.utils.helper.location.LocationUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Next value shown by the progress bar; each timer tick shows it and then adds 30, so
     * successive ticks give 30, 60, 90 against the maximum of 90.
     */
    private int progressValue = 30;
    private LocalRepo localRepo;
    private LocaleHelperImpl localeHelperImpl;
    /**
     * True when no language had been chosen at launch; only then does the screen ask for location
     * permission or show the GPS resolution dialog, otherwise it falls back to the saved location.
     */
    private boolean firstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        localeHelperImpl = LocaleHelperImpl.getInstance(this);
        progressBar.setProgress(0);
        // A maximum of 90 matches three timer steps of 30, and onFinish sets exactly 90.
        progressBar.setMax(90);
        localRepo = new LocalRepoImpl(this);
        // A selected language marks a returning user, whose API data is refreshed here; firstTime
        // must be set before getLocation below, which reads it.
        if (localeHelperImpl.isLanguageSelected()) {
            firstTime = false;
            // Defaults are written only when nothing is stored, so a returning user's own prayer
            // choices are kept.
            if (localRepo.getPrayerSettings().size() == 0 ){
                savePrayers();
            }

            getLinks();
            getNations();
            getLandMarks();
            startTimer();
        } else {
            // On first launch the default settings are always written and the device subscribes to
            // the messaging topic "android"; the three data fetches are skipped.
            firstTime = true;
            savePrayers();
            startTimer();
            FirebaseMessaging.getInstance().subscribeToTopic("android");
        }
        // location -> getPrayers -> savePrayer -> the 12-hour AlarmManger alarm
        getLocation();
    }

    /**
     * Builds the default prayer settings, six entries all enabled except sunrise and each with -1
     * as the third argument, and saves them as one list through the local repository.
     */
    private void savePrayers() {
        List<PrayerSettings> prayerPrefs = new ArrayList<>();
        prayerPrefs.add(new PrayerSettings(PrayerSettings.SALA.FAJR, true, -1));
        prayerPrefs.add(new PrayerSettings(PrayerSettings.SALA.SUNRISE, false, -1));
        prayerPrefs.add(new PrayerSettings(PrayerSettings.SALA.DUHER, true, -1));
        prayerPrefs.add(new PrayerSettings(PrayerSettings.SALA.ASR, true, -1));
        prayerPrefs.add(new PrayerSettings(PrayerSettings.SALA.MAGHREB, true, -1));
        prayerPrefs.add(new PrayerSettings(PrayerSettings.SALA.ESHAA, true, -1));
        localRepo.savePrayerSettings(prayerPrefs);
    }

    /**
     * Schedules the AlarmManger broadcast to fire now and then about every twelve hours, waking
     * the device. The fixed request code 1210 with an equal intent yields the same PendingIntent,
     * so each call replaces the earlier alarm rather than adding another.
     */
    private void fireAlarmManger() {
        Intent intent = new Intent(this, AlarmManger.class);

        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1210, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), AlarmManager.INTERVAL_HOUR * 12, pendingIntent);

    }

    /**
     * Fetches landmark categories for the current language code in lower case on the IO thread and
     * handles the result on the main thread; only a successful response body is saved, and
     * failures are only logged.
     */
    private void getLandMarks() {
        GPHAPIBuilder.getGPHAPI().getCategories(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ArrayList<MapCategory>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<ArrayList<MapCategory>> response) {
                if (response.isSuccessful()) {
                    localRepo.saveLandMarksCategories(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ERROR : ", e.toString());
            }

            @Override
            public void onComplete() {
                Log.d("test : ", "Complete");
            }
        });
    }

    /**
     * Fetches the nationality list for the current language and keeps it in App's static holder;
     * on error it only logs and stores nothing.
     */
    private void getNations() {
        GPHAPIBuilder.getGPHAPI().getNationalities(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ArrayList<Nationality>>() {
            @Override
            public void onNext(ArrayList<Nationality> nationalities) {
                Log.d("next : ", nationalities.toString());
                App.setNationalities(nationalities);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ERROR : ", e.toString());
            }

            @Override
            public void onComplete() {
                Log.d("test : ", "Complete");
            }
        });
    }

    /**
     * Fetches live-stream links and stores them only when the response carries a Madina stream;
     * errors are dropped without a log.
     */
    void getLinks() {
        GPHAPIBuilder.getGPHAPI()
                .getLinks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveStreamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveStreamResponse response) {
                        if (response != null && response.madinaStream() != null) {
                            localRepo.storeLinks(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reverse-geocodes the coordinates with the English locale to get a country code, saves the
     * position as the last location, then requests prayer times with the method from
     * getMethodFromCode. With no geocoder result or an IOException the code stays "eg", which
     * gives method 5.
     */
    void getPrayers(Double lat, Double lng) {
        String code = "eg";
        Geocoder gcd = new Geocoder(this, Locale.ENGLISH);
        try {
            List<Address> addresses = gcd.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryCode() != null) {
                code = addresses.get(0).getCountryCode();
            }
        } catch (IOException ignored) {

        }
        // Saved before the request so a later launch with GPS off can reuse it in askForGPS.
        localRepo.saveLastLocation(new LatLng(lat, lng));
        GPHAPIBuilder.getGPHAPI()
                .getPrayers(lat, lng, getMethodFromCode(code.toLowerCase()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PrayerResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<PrayerResponse> response) {
                        if (response.isSuccessful()) {
                            localRepo.savePrayer(response.body().getData());
                        }
                        // The alarm is scheduled after any response, successful or not, but not
                        // when the call ends in onError.
                        fireAlarmManger();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Maps a two-letter country code, in any case, to the method number sent with the prayer
     * request; for example "SA" becomes "sa" and returns 4, while an unlisted code such as "de"
     * returns 3.
     */
    private int getMethodFromCode(String code) {
        switch (code.toLowerCase()) {
            case "tr":
                return 13;
            case "ru":
                return 14;
            case "fr":
                return 12;
            case "sg":
                return 11;
            case "kw":
                return 9;
            case "sa":
                return 4;
            case "eg":
                return 5;
            case "us":
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Without permission on first launch it asks and waits for onRequestPermissionsResult;
     * otherwise LocationUtil reports a fix, a permission need or a GPS need through the callback.
     * On later launches a missing permission is not requested again, and a missing GPS falls back
     * to the last saved location.
     */
    private void getLocation() {

        if (!hasMapsPermission() && firstTime) {
            requestMapsPermission();
        } else {
            LocationUtil locationUtil = new LocationUtil(this);
            locationUtil.getLocation(new GetCurrentLocationCallback() {
                @Override
                public void getCurrentLocationSuccess(double latitude, double longitude) {
                    getPrayers(latitude, longitude);
                }

                @Override
                public void askForPermission() {
                    if (firstTime) {
                        requestMapsPermission();
                    }
                }

                @Override
                public void askForGPS(Status status) {
                    if (firstTime) {
                        try {
                            // Request code 1000 is the one onActivityResult matches to retry
                            // getLocation after the user turns location on.
                            status.startResolutionForResult(SplashActivity.this, 1000);
                        } catch (IntentSender.SendIntentException ignored) {

                        }
                    } else {
                        // Uses the position stored by an earlier getPrayers call.
                        getPrayers(localRepo.getLastLocation().lat, localRepo.getLastLocation().lng);
                    }


                }

            });
        }

    }

    private boolean hasMapsPermission() {
        return GeneralUtils.checkPermission(this, Constants.MAP_PERMISSIONS);
    }

    /**
     * Counts down three seconds with one-second ticks that advance the bar, then routes by whether
     * a language is selected and finishes this activity so Back does not return to the splash
     * screen.
     */
    private void startTimer() {
        new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
                progressBar.setProgress(progressValue);
                progressValue = progressValue + 30;

            }

            public void onFinish() {
                progressBar.setProgress(90);
                if (localeHelperImpl.isLanguageSelected()) {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, SelectLanguageActivity.class));
                }
                finish();
            }

        }.start();
    }

    private void requestMapsPermission() {
        // Request code 111 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this, Constants.MAP_PERMISSIONS,
                111);
    }

    /**
     * Retries the location lookup only for request 111 and only if the permission is now held;
     * after a denial the flow stops here and no prayer times are fetched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        //if permission was from map picker
        if (requestCode == 111 && hasMapsPermission()) getLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1000 (the GPS dialog started in askForGPS) with RESULT_OK retries the location
        // lookup. Any other result is ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getLocation();
        }
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "";
    }
}
