/*
 * Lists lectures for a date range that the user picks in a spinner. On create it fetches the
 * available ranges, fills the spinner with "from", the "to" text and "to" labels, and selects the
 * first entry. Each selection then loads that range's lectures into the list adapter. lectureDates
 * and the spinner items share indexes, which onItemSelected relies on. Starting a new lecture
 * request disposes the previous one, and both requests are disposed on destroy.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Lecture;
import com.gardanor.alharamain.data.models.LectureDate;
import com.gardanor.alharamain.ui.adapters.LectureAdapter;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LectureListActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinner_dates)
    Spinner spinnerDates;
    @BindView(R.id.iv_lectures)
    RecyclerView ivLectures;
    @BindView(R.id.content)
    LinearLayout content;

    @BindString(R.string.text_to)
    String toText;

    private LectureAdapter adapter;
    /**
     * Index i here matches spinner item i, because the labels are built from this list in the same
     * order.
     */
    private ArrayList<LectureDate> lectureDates = new ArrayList<>();
    private Disposable datesDisposable;
    private Disposable lecturesDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_list);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_schedule);
        ((View) toolbar.getChildAt(0)).setOnClickListener(view -> onBackPressed());
        // The date request is asynchronous, so initList has already created the adapter by the
        // time the first selection calls loadList.
        initSpinner();
        initList();
    }

    private void loadList(LectureDate lectureDate){
        showProgress();
        // The dates are inserted unquoted, as JSON numbers, and the filter's lang is fixed to "ar"
        // while the separate argument uses the current language. A range from 100 to 200 gives
        // {"where":{"date_from":100,"date_to":200,"lang":"ar"}}.
        String query ="{" +
                "\"where\":{" +
                "\"date_from\":" + lectureDate.getDate_from() + "," +
                "\"date_to\":" + lectureDate.getDate_to() + "," +
                "\"lang\":" + "\"ar\"" +
                "}" +
                "}";
        GPHAPIBuilder.getVisitorAPI().getLectureList(
                query,
                LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Lecture>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier request stops a slower response for a previous
                        // selection from overwriting the list for the newer one.
                        if (lecturesDisposable != null) {
                            lecturesDisposable.dispose();
                        }
                        lecturesDisposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<Lecture> lectures) {
                        // Progress is hidden on the first result and again on completion or error,
                        // so it never stays visible after the request ends.
                        hideProgress();
                        if (lectureDate != null) {
                            adapter.updateAll(lectures);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // On failure the list keeps whatever it showed before.
                        showNoConnection();

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        CustomDivider mDividerItemDecoration = new CustomDivider(this, layoutManager.getOrientation());
        // The list starts empty and is filled only when a range is selected.
        adapter = new LectureAdapter(new ArrayList<>());
        ivLectures.setLayoutManager(layoutManager);
        ivLectures.setAdapter(adapter);
        ivLectures.addItemDecoration(mDividerItemDecoration);
    }

    private void initSpinner() {
        // The same item layout serves both the closed spinner and its dropdown rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.item_lecture_date, new ArrayList<>());
        dataAdapter.setDropDownViewResource(R.layout.item_lecture_date);
        spinnerDates.setAdapter(dataAdapter);
        spinnerDates.setOnItemSelectedListener(this);
        // Builds {"where":{"lang":"ar"}}, the same fixed language as the lecture filter.
        String query = "{" +
                "\"where\":{" +
                "\"lang\":\"" + "ar" + "\"" +
                "}" +
                "}";
        GPHAPIBuilder.getVisitorAPI().getLectureDates(
                query,
                LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<LectureDate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept only for onDestroy; this request runs once per screen.
                        datesDisposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<LectureDate> lectureDates) {
                        // The field is replaced before the labels are built, because
                        // getDateStrings reads it.
                        LectureListActivity.this.lectureDates = lectureDates;
                        dataAdapter.addAll(getDateStrings());
                        // Selecting the first entry makes the spinner call onItemSelected, which
                        // loads that range's lectures.
                        spinnerDates.setSelection(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one label per range, formatting both ends with a number format for the current
     * language code and joining them with toText.
     */
    private ArrayList<String> getDateStrings() {
        Locale locale = new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode());
        NumberFormat localizeNumberFormat = NumberFormat.getInstance(locale);
        // Grouping is turned off so a value such as 1446 appears as 1446 rather than 1,446.
        localizeNumberFormat.setGroupingUsed(false);
        ArrayList<String> dateStrings = new ArrayList<>();
        for(LectureDate lectureDate : lectureDates){
            String dateString = String.format(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()), lectureDate.getFrom(localizeNumberFormat) + toText + lectureDate.getTo(localizeNumberFormat));
            dateStrings.add(dateString);
        }
        return dateStrings;
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Lectures list screen";
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes lectureDates directly, which works because the spinner items were built
        // from this list in order.
        loadList(lectureDates.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onDestroy() {
        // Both requests are disposed so neither callback touches views after the activity is
        // destroyed.
        if (datesDisposable != null) {
            datesDisposable.dispose();
        }
        if (lecturesDisposable != null) {
            lecturesDisposable.dispose();
        }
        super.onDestroy();
    }
}
