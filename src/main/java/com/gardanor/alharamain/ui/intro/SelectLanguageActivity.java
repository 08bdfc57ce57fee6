/*
 * First-run language picker. A tap selects a language, stores it through the locale helper,
 * subscribes to a push topic for it and relabels the confirm button in that language. Confirming
 * saves the adapter's selection, starts three background downloads (live stream links,
 * nationalities, map categories) and moves on to PreOnBoardingActivity. currentLang is the shared
 * state: onCreate presets it from a saved choice, each tap sets it, and while it is null
 * confirming is refused. The downloads pick Arabic or English from the saved language, so
 * setLanguage must run before they start.
 */
package com.gardanor.alharamain.ui.intro;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.App;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.data.api.response.LiveStreamResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.MapCategory;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.ui.adapters.LangAdapter;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

public class SelectLanguageActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.rv_langs)
    RecyclerView rvLangs;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.btn_selectLang)
    Button btnSelectLang;
    private LangAdapter adapter;
    private LocaleHelperImpl localeHelperImpl;
    /**
     * Stays null until a language was saved earlier or a row is tapped.
     */
    private Language currentLang = null;
    private LocalRepo localRepo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        localeHelperImpl = LocaleHelperImpl.getInstance(this);
        // Restoring an earlier choice lets the confirm button work without a new tap and lets the
        // list show that choice as selected.
        if (localeHelperImpl.isLanguageSelected()) {
            currentLang = localeHelperImpl.getLanguage();
        }
        initLang();
    }

    private void initLang() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new LangAdapter(Language.languages);
        CustomDivider itemDecoration = new CustomDivider(this, layoutManager.getOrientation());
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_divider));
        rvLangs.addItemDecoration(itemDecoration);
        rvLangs.setLayoutManager(layoutManager);
        rvLangs.setAdapter(adapter);
        // Marks the restored language in the list; with no saved language, no row is preselected.
        if (currentLang != null) {
            adapter.setselectedLang(currentLang);
        }

        adapter.setOnItemClickListener(this);
    }

    @Override
    protected View getView() {
        return content;
    }

    @OnClick(R.id.btn_selectLang)
    public void onViewClicked() {
        // currentLang only acts as a gate here; the language actually saved is whatever the
        // adapter reports as selected.
        if (currentLang == null)
            showError(getString(R.string.error_language));
        else {
            currentLang = adapter.getSelected();
            localeHelperImpl.setLanguage(currentLang);
            updateCurrentLanguage();
        }
    }

    private void updateCurrentLanguage() {
        // The three requests are started without keeping their subscriptions, so their results can
        // arrive and be stored after finishAffinity has closed this screen.
        getLinks();
        getNations();
        getLandMarks();
        // Finishing the affinity before starting PreOnBoardingActivity means Back does not lead
        // back to the language list.
        finishAffinity();
        startActivity(new Intent(SelectLanguageActivity.this, PreOnBoardingActivity.class));
    }

    @Override
    public void onItemClick(View v, int position) {
        // Tapping the already-selected row does nothing, so the topic subscription and relabel
        // below are not repeated.
        if (adapter.getData().get(position).isSelected()) return;
        adapter.clearSelected();
        adapter.selectLangauge(position);
        currentLang = adapter.getData().get(position);
        // The language is stored on every tap, not only on confirm, so it is already saved even if
        // the user leaves before confirming.
        localeHelperImpl.setLanguage(currentLang);
        // The topic name is the language code in lower case; for example, a code of "AR"
        // subscribes to "ar".
        FirebaseMessaging.getInstance().subscribeToTopic(currentLang.getCode().toLowerCase());

        // Show the button text in the newly picked language right away
        Configuration conf = getResources().getConfiguration();
        conf.locale = new Locale(adapter.getData().get(position).getCode());
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A separate Resources object is built from the app assets, the current display metrics
        // and the edited configuration. It resolves strings for the picked locale; for example,
        // code "ar" reads the values-ar strings.
        Resources res = new Resources(getAssets(), metrics, conf);
        String keywordString = res.getString(R.string.btn_select_lng);
        btnSelectLang.setText(keywordString);
    }

    private void getLandMarks() {
        String lang;
        // Any language other than Arabic, compared case-insensitively, falls back to English: "AR"
        // gives "ar", while "fr" gives "en".
        if (!"ar".equals(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())) {
            lang = "en";
        } else lang = "ar";

        // The request runs on the io scheduler and its callbacks run on the main thread, so saving
        // to localRepo happens on the UI thread.
        GPHAPIBuilder.getGPHAPI().getCategories(lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ArrayList<MapCategory>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ArrayList<MapCategory>> value) {
                        // Only a successful HTTP response is saved. Failed responses and network
                        // errors are only logged and leave the stored categories untouched.
                        if (value.isSuccessful()) {
                            localRepo.saveLandMarksCategories(value.body());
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

    private void getNations() {
        String lang;
        if (!"ar".equals(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())) {
            lang = "en";
        } else lang = "ar";

        GPHAPIBuilder.getGPHAPI().getNationalities(lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ArrayList<Nationality>>() {
                    @Override
                    public void onNext(ArrayList<Nationality> nationalities) {
                        Log.d("next : ", nationalities.toString());
                        // Errors below are only logged, so a failed request never calls
                        // App.setNationalities.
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

    @Override
    public String screenName() {
        return "";
    }


    /***
     * Fetches the live stream links and stores them locally.
     */
    void getLinks() {
        GPHAPIBuilder.getGPHAPI().getLinks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveStreamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveStreamResponse liveStreamResponse) {
                        // Links are stored only when both the response and its Madina stream are
                        // present. Errors are ignored, so a failure leaves whatever links were
                        // stored before.
                        if (liveStreamResponse != null )
                        if(liveStreamResponse.madinaStream()!=null)
                        localRepo.storeLinks(liveStreamResponse);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
