/*
 * A form page that gathers a report's type, category, subcategory, location, Hijri date,
 * importance and text, and writes them into the held Report on validation. The report either comes
 * from bindReport before the view is built, and onViewCreated then fills the form from it, or is
 * created the first time a list item or a date is picked. Type, category and location lists are
 * fetched from the employee API when the view is created. Tapping a field opens SearchListActivity
 * with the cached list, or fetches it first, and the pick returns through onActivityResult under
 * request code 1 to 4. The report type "1" to "4" picks both the field labels and which Report
 * setters receive the description, obstacles and notes text.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.data.models.ReportLocation;
import com.gardanor.alharamain.data.models.ReportType;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

/**
 * The hosting slider calls validate with this page's position, and the date picker reports back
 * through onDateSet.
 */
public class ReportInfoFragment extends SlideFramgnet implements HijriDatePickerDialog.OnDateSetListener {

    private Unbinder unbinder;
    /**
     * The spinner shows these strings, and its selected position is used as an index into
     * Constants.reportImportance, so both arrays are read by the same index.
     */
    @BindArray(R.array.importance)
    String[] importanceStrings;
    /**
     * The chosen Hijri date. onViewCreated and onDateSet set it, it seeds the date picker, and
     * isValidReport converts it into the report's date string.
     */
    private Calendar cal;
    /**
     * Cached picker lists, filled by loadList. An empty list means it is not loaded yet, and a tap
     * fetches it before opening the picker.
     */
    private ArrayList<ReportType> reportTypes = new ArrayList<>();
    private ArrayList<ReportType> reportCategories = new ArrayList<>();
    /**
     * Never fetched on its own: it is refilled from the chosen category's subcategories, either on
     * a category pick or when a bound report's category is restored.
     */
    private ArrayList<ReportType> reportSubCategories = new ArrayList<>();
    /**
     * Locations are stored as ReportType built from ReportLocation, so the same picker activity
     * can show them.
     */
    private ArrayList<ReportType> reportLocations = new ArrayList<>();
    private LocalRepo localRepo;
    /**
     * Holds the loadList subscriptions so onDestroyView can drop them before the views are
     * unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.etReportObstacles)
    EditText etReportObstacles;
    @BindView(R.id.etReportNotes)
    EditText etReportNotes;
    @BindView(R.id.etReport)
    EditText etReport;
    @BindView(R.id.etReportTittle)
    EditText etReportTittle;
    @BindView(R.id.etReportDescription)
    EditText etReportDescription;
    @BindView(R.id.reportImportance)
    Spinner reportImportance;
    @BindView(R.id.reportLocation)
    TextView reportLocation;
    @BindView(R.id.reportSubCategory)
    TextView reportSubCategory;
    @BindView(R.id.reportCategory)
    TextView reportCategory;
    @BindView(R.id.reportType)
    TextView reportType;
    @BindView(R.id.tv_location_error)
    TextView tvLocationError;
    @BindView(R.id.tv_subcategory_error)
    TextView tvSubcategoryError;
    @BindView(R.id.tv_category_error)
    TextView tvCategoryError;
    @BindView(R.id.tv_type_error)
    TextView tvTypeError;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.viewFields)
    View viewFields;
    @BindView(R.id.tv_date_error)
    TextView tvDateError;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindString(R.string.required)
    String required;
    /**
     * Null until bindReport or the first pick or date choice. isValidReport treats null as an
     * empty form.
     */
    private Report mReport;

    @Override
    public String screenName() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_report_info, container, false);
        // bind views with butter knife library
        unbinder = ButterKnife.bind(this, root);
        // The bound views are usable from here until onDestroyView unbinds them.
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, importanceStrings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reportImportance.setAdapter(adapter);

        // Must be set before loadLists, because each loadList call reads the employee token from
        // it.
        localRepo = new LocalRepoImpl(getContext());
        loadLists();

        if (mReport != null) {
            // Selects the spinner entry whose constant matches the stored importance, ignoring
            // case. If none matches, the spinner keeps its default selection.
            for (int i = 0; i < Constants.reportImportance.length; i++) {
                if (mReport.getImportance().equalsIgnoreCase(Constants.reportImportance[i])) {
                    reportImportance.setSelection(i);
                }
            }
            // Sets the labels for the stored type before the boxes are filled.
            updateFields(mReport.getType());
            if (mReport.getConstraints() != null && !mReport.getConstraints().isEmpty()) {
                etReport.setText(mReport.getConstraints());
            }
            etReportTittle.setText(mReport.getTitle());

            // Puts each type's stored fields into the three shared boxes, the reverse of the
            // mapping in isValidReport. For example, type "4" puts the current status in the
            // description box and the consequences in the obstacles box. Any other type leaves all
            // three boxes empty.
            switch (mReport.getType()) {
                case "1":
                    etReportDescription.setText(mReport.getBody());
                    etReportNotes.setText(mReport.getNotes());
                    etReportObstacles.setText(mReport.getRelatedUsers());
                    break;
                case "2":
                    etReportNotes.setText(mReport.getVisuals());
                    etReportDescription.setText(mReport.getBody());
                    etReportObstacles.setText(mReport.getPositives());
                    break;
                case "3":
                    etReportNotes.setText(mReport.getVisuals());
                    etReportDescription.setText(mReport.getBody());
                    etReportObstacles.setText(mReport.getUpdates());
                    break;
                case "4": // initiative
                    etReportNotes.setText(mReport.getVisuals());
                    etReportDescription.setText(mReport.getCurrentStatus());
                    etReportObstacles.setText(mReport.getConsequences());
                    break;
            }
            NumberFormat formatter = NumberFormat.getInstance(
                    new Locale(LocaleHelperImpl.getInstance(getActivity()).getLanguage().getCode()));
            // Grouping is turned off so a year such as 1445 shows as "1445" rather than "1,445".
            formatter.setGroupingUsed(false);
            String month;
            String lang = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
            String dateStr = mReport.getDate();
            // The stored date is read by position. The first four characters are the year, the
            // next two the month, and the rest the day. For example, "14450312" gives year 1445,
            // month 03 and day 12. The month is counted from 1 (GeneralUtils.getDateString), the
            // calendar's from 0.
            UmmalquraCalendar calendar = new UmmalquraCalendar(Integer.parseInt(dateStr.substring(0, 4)), Integer.parseInt(dateStr.substring(4, 6)) - 1, Integer.parseInt(dateStr.substring(6)));
            cal = calendar;
            month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(lang));
            // Shown as day, month name, year, joined by " - ".
            tvDate.setText(formatter.format(calendar.get(Calendar.DAY_OF_MONTH))
                    + " - " + month
                    + " - " + formatter.format(calendar.get(Calendar.YEAR)));
        } else {
            // With no bound report, today's Hijri date is the default, so cal is set on both
            // branches of this method.
            cal = new UmmalquraCalendar();
            NumberFormat formatter = NumberFormat.getInstance(
                    new Locale(LocaleHelperImpl.getInstance(getActivity()).getLanguage().getCode()));
            formatter.setGroupingUsed(false);
            String lang = LocaleHelperImpl.getInstance(getActivity()).getLanguage().getCode();
            // Urdu falls back to Arabic for the month name. Any other code is lowercased.
            lang =  lang.toLowerCase().equalsIgnoreCase("ur")? "ar" : lang.toLowerCase();
            String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(lang));
            tvDate.setText(formatter.format(cal.get(Calendar.DAY_OF_MONTH))
                    + " - " + month
                    + " - " + formatter.format(cal.get(Calendar.YEAR)));
        }
    }

    /**
     * Clears the old error marks first, so only the current failures show. The listener is called
     * only on success and gets mReport, which isValidReport has just filled. On failure nothing is
     * reported back.
     */
    @Override
    public void validate(int position, SliderFormListner listner, Object object) {
        // first hide all messages
        hideErrors();
        hideInputType();
        // second validate inputs
        if (isValidReport()) {
            // if valid show success
            listner.onValidationSuccess(position, mReport);
        }
    }

    /**
     * Resets the error labels and the title and description error marks that isValidReport sets.
     */
    private void hideErrors() {
        tvLocationError.setVisibility(View.GONE);
        tvTypeError.setVisibility(View.GONE);
        tvDateError.setVisibility(View.GONE);
        tvCategoryError.setVisibility(View.GONE);
        tvSubcategoryError.setVisibility(View.GONE);
        etReportTittle.setError(null);
        etReportDescription.setError(null);
    }

    /**
     * Runs every check without stopping at the first failure, so all errors show at once. Each
     * valid field is written into mReport as it is checked, so a failed pass can still update some
     * values. For example, an empty title with a filled description shows the title error, stores
     * the body and returns false.
     */
    private boolean isValidReport() {
        boolean isValid = true;
        if (mReport != null) {

            // cal is set in onViewCreated, from the stored date for a bound report or today for a
            // new one, and by onDateSet.
            if (cal == null) {
                tvDateError.setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                mReport.setDate(GeneralUtils.getDateString(cal));
            }

            // Type, category and subcategory are set only by list picks in onActivityResult or by
            // a bound report, never typed.
            if (mReport.getType() == null) {
                tvTypeError.setVisibility(View.VISIBLE);
                isValid = false;
            }

            if (mReport.getCategory() == null) {
                tvCategoryError.setVisibility(View.VISIBLE);
                isValid = false;
            }

            if (mReport.getSubCategory() == null) {
                tvSubcategoryError.setVisibility(View.VISIBLE);
                isValid = false;
            }

            // Only an empty string fails, so a title of spaces passes. The title is stored
            // untrimmed.
            if (etReportTittle.getText().toString().isEmpty()) {
                etReportTittle.setError(required);
                isValid = false;
            } else {
                mReport.setTitle(etReportTittle.getText().toString());
            }

            if (etReportDescription.getText().toString().isEmpty()) {
                etReportDescription.setError(required);
                isValid = false;
            } else {
                // Type "4" stores the description as the current status. Every other type,
                // including a null type, stores it as the body.
                if ("4".equals(mReport.getType())) {
                    mReport.setCurrentStatus(etReportDescription.getText().toString());
                } else {
                    mReport.setBody(etReportDescription.getText().toString());
                }
            }

            // The obstacles box is required for every type. When the type is null the text is
            // stored nowhere, and the type error is already showing.
            if (etReportObstacles.getText().toString().isEmpty()) {
                etReportObstacles.setError(required);
                isValid = false;
            } else if (mReport.getType() != null) {
                switch (mReport.getType()) {
                    case "1":
                        mReport.setRelatedUsers(etReportObstacles.getText().toString());
                        break;
                    case "2":
                        mReport.setPositives(etReportObstacles.getText().toString());
                        break;
                    case "3":
                        mReport.setUpdates(etReportObstacles.getText().toString());
                        break;
                    case "4": // initiative
                        mReport.setConsequences(etReportObstacles.getText().toString());
                        break;
                }
            }

            if (etReportNotes.getText().toString().isEmpty()) {
                etReportNotes.setError(required);
                isValid = false;
            } else {
                // Type "1" stores this box as notes. Every other type stores it as visuals.
                if ("1".equals(mReport.getType())) {
                    mReport.setNotes(etReportNotes.getText().toString());
                } else {
                    mReport.setVisuals(etReportNotes.getText().toString());
                }
            }

            // Importance and constraints are written without checks. The constraints text is
            // trimmed and may be empty, and it is written even for type "4", where its box is
            // hidden.
            mReport.setImportance(Constants.reportImportance[reportImportance.getSelectedItemPosition()]);
            mReport.setConstraints(etReport.getText().toString().trim());
        } else {

            // No report yet means nothing was picked, so every field is flagged. The date error
            // shows only if cal is null, and onViewCreated always sets cal.
            if (cal == null) {
                tvDateError.setVisibility(View.VISIBLE);
            }

            tvTypeError.setVisibility(View.VISIBLE);
            tvCategoryError.setVisibility(View.VISIBLE);
            tvSubcategoryError.setVisibility(View.VISIBLE);
            etReportTittle.setError(required);
            etReportDescription.setError(required);
            etReportObstacles.setError(required);
            etReportNotes.setError(required);
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping in-flight requests before unbinding stops their callbacks from touching views
        // that are no longer bound.
        disposables.clear();
        // unbind views
        unbinder.unbind();
    }

    /**
     * One handler serves the date button and the four list fields. Each list opens
     * SearchListActivity with a request code that onActivityResult uses to tell the lists apart.
     */
    @OnClick({R.id.btn_add_date, R.id.reportType, R.id.reportCategory,
            R.id.reportSubCategory, R.id.reportLocation})
    public void onViewClicked(View view) {
        // Built up front but only used by the list cases.
        Intent intent = new Intent(getActivity(), SearchListActivity.class);
        switch (view.getId()) {
            case R.id.btn_add_date:
                // The picker opens on the date already chosen or, if cal is unset, on today's
                // date.
                UmmalquraCalendar now = new UmmalquraCalendar();
                if (cal != null) {
                    now.set(cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH));
                }
                HijriDatePickerDialog datePickerDialog = HijriDatePickerDialog.newInstance(this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show(getActivity().getFragmentManager(), "HijriDatePickerDialog");
                break;

            case R.id.reportType:
                // If the list is empty because it has not loaded or its load failed, loadList
                // fetches it with show set, which opens the picker once the data arrives.
                if (reportTypes.size() > 0) {
                    intent.putExtra("list", reportTypes);
                    startActivityForResult(intent, 1);
                } else {
                    loadList(1, true);
                }
                break;

            case R.id.reportCategory:
                if (reportCategories.size() > 0) {
                    intent.putExtra("list", reportCategories);
                    startActivityForResult(intent, 2);
                } else {
                    loadList(2, true);
                }
                break;

            case R.id.reportSubCategory:
                // Subcategories come only from a chosen category, so without one a fixed message
                // is shown instead of the picker.
                if (mReport != null && mReport.getCategory() != null) {
                    intent.putExtra("list", reportSubCategories);
                    startActivityForResult(intent, 3);
                } else {
                    showError("\u0645\u0646 \u0641\u0636\u0644\u0643 \u0627\u062e\u062a\u0631 \u0627\u0644\u062a\u0635\u0646\u064a\u0641 \u0627\u0644\u0631\u0626\u064a\u0633\u064a \u0623\u0648\u0644\u0627\u064e\u064e");
                }
                break;

            case R.id.reportLocation:
                if (reportLocations.size() > 0) {
                    intent.putExtra("list", reportLocations);
                    startActivityForResult(intent, 4);
                } else {
                    loadList(4, true);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancelled picker, leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ReportType item = data.getParcelableExtra("item");
            switch (requestCode) {
                case 1:
                    if (mReport == null) {
                        mReport = new Report();
                    }
                    // A type pick also relabels the fields, since the type decides what the shared
                    // boxes mean.
                    mReport.setType(item.getId());
                    selectItem(item.getName(), reportType);
                    updateFields(item.getId());
                    break;

                case 2:
                    if (mReport == null) {
                        mReport = new Report();
                    }
                    // A different category clears the subcategory, which belonged to the old one.
                    // For example, going from category "5" to "7" sets the subcategory to null and
                    // blanks its label, while picking "5" again keeps it.
                    if (!item.getId().equals(mReport.getCategory())) {
                        mReport.setSubCategory(null);
                        selectItem("", reportSubCategory);
                    }
                    mReport.setCategory(item.getId());
                    // The subcategory list is replaced, not appended to, so it only ever holds the
                    // current category's entries.
                    reportSubCategories.clear();
                    reportSubCategories.addAll(item.getSubCategories());
                    selectItem(item.getName(), reportCategory);
                    break;

                case 3:
                    if (mReport == null) {
                        mReport = new Report();
                    }
                    mReport.setSubCategory(item.getId());
                    selectItem(item.getName(), reportSubCategory);
                    break;

                case 4:
                    if (mReport == null) {
                        mReport = new Report();
                    }
                    mReport.setLocation(item.getId());
                    selectItem(item.getName(), reportLocation);
                    break;
            }
        }
    }

    /**
     * Shows the field block and sets the four labels for the given type. Type "4" also hides the
     * constraints label and box, while types "1" to "3" show them again. An unknown id shows the
     * block and leaves the labels unchanged.
     */
    private void updateFields(String id) {
        viewFields.setVisibility(View.VISIBLE);
        switch (id) {
            case "1":
                tv1.setText(R.string.report_tittle);
                tv2.setText(R.string.report_desc);
                tv3.setText(R.string.report_obstacles);
                tv4.setText(R.string.report_notes);
                tv33.setVisibility(View.VISIBLE);
                etReport.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv1.setText(R.string.report_tittle);
                tv2.setText(R.string.report_topic);
                tv3.setText(R.string.report_positives);
                tv4.setText(R.string.report_visual);
                tv33.setVisibility(View.VISIBLE);
                etReport.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv1.setText(R.string.report_tittle);
                tv2.setText(R.string.report_topic);
                tv3.setText(R.string.report_news);
                tv4.setText(R.string.report_visual);
                tv33.setVisibility(View.VISIBLE);
                etReport.setVisibility(View.VISIBLE);
                break;
            case "4": // initiative
                tv1.setText(R.string.report_initiative);
                tv2.setText(R.string.report_initiative_desc);
                tv3.setText(R.string.report_initiative_actions);
                tv4.setText(R.string.report_visual);
                tv33.setVisibility(View.GONE);
                etReport.setVisibility(View.GONE);
                break;

        }
    }

    private void selectItem(String name, TextView view) {
        view.setText(name);
    }

    /**
     * The picker's month is zero-based, the same form the UmmalquraCalendar constructor takes in
     * onViewCreated, so it is passed on unchanged. Day and year are shown as given.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int month, int day) {
        NumberFormat formatter = NumberFormat.getInstance(
                new Locale(LocaleHelperImpl.getInstance(getActivity()).getLanguage().getCode()));
        formatter.setGroupingUsed(false);
        cal = new UmmalquraCalendar(year, month, day);

        String lang = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        String monthStr = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(lang));
        tvDate.setText(formatter.format(day) + " - " + monthStr + " - " + formatter.format(year));

        // A date pick alone is enough to create the report, and the date string is written at once
        // instead of waiting for validation.
        if (mReport == null) {
            mReport = new Report();
        }
        mReport.setDate(GeneralUtils.getDateString(cal));
    }

    /**
     * Silent loads of types, categories and locations. Subcategories are not fetched, since they
     * come inside each category.
     */
    private void loadLists() {
        loadList(1, false);
        loadList(2, false);
        loadList(4, false);
    }

    /**
     * listKey is the same number as the picker's request code. When show is true the user is
     * waiting: a progress indicator shows, the picker opens when the data arrives, and a failure
     * shows the no-connection screen. Silent loads ignore failures.
     */
    private void loadList(int listKey, boolean show) {
        if (show) {
            showProgress();
        }
        // Created here and captured by the callbacks, which use it only when show is true.
        Intent intent = new Intent(getActivity(), SearchListActivity.class);
        // Types and categories have the same element type and share one observer. Locations arrive
        // as ReportLocation and take the other branch.
        if (listKey == 1 || listKey == 2) {
            Observable<ArrayList<ReportType>> observable;
            if (listKey == 1) {
                observable = GPHAPIBuilder.getEmployeeAPI().getReportTypes(localRepo.getEmployee().getToken().getToken());
            } else {
                observable = GPHAPIBuilder.getEmployeeAPI().getReportCategories(localRepo.getEmployee().getToken().getToken());
            }

            // The request runs on the io scheduler, and the results come back on the main thread
            // because the callbacks update views and start activities.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<ReportType>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ArrayList<ReportType> types) {
                            hideProgress();
                            if (listKey == 1) {
                                // The list is replaced, so a repeat load does not duplicate
                                // items.
                                reportTypes.clear();
                                reportTypes.addAll(types);
                                // For a bound report, restores the type label once the names are
                                // known.
                                ReportType savedType = mReport != null ? getItem(mReport.getType(), reportTypes) : null;
                                if (savedType != null) {
                                    selectItem(savedType.getName(), reportType);
                                }
                                if (show) {
                                    intent.putExtra("list", reportTypes);
                                    startActivityForResult(intent, 1);
                                }
                            } else {
                                reportCategories.clear();
                                reportCategories.addAll(types);
                                // For a bound report, restores the category label, refills the
                                // subcategories from that category and restores the subcategory
                                // label.
                                ReportType reportType = mReport != null ? getItem(mReport.getCategory(), reportCategories) : null;
                                if (reportType != null) {
                                    selectItem(reportType.getName(), reportCategory);
                                    reportSubCategories.clear();
                                    reportSubCategories.addAll(reportType.getSubCategories());
                                    selectItem(getItem(mReport.getSubCategory(), reportType.getSubCategories()).getName(), reportSubCategory);
                                }

                                if (show) {
                                    intent.putExtra("list", reportCategories);
                                    startActivityForResult(intent, 2);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            if (show) {
                                // The no-connection screen appears only for loads the user
                                // started.
                                showNoConnection();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            GPHAPIBuilder.getEmployeeAPI().getReportLocations(localRepo.getEmployee().getToken().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<ReportLocation>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ArrayList<ReportLocation> types) {
                            hideProgress();
                            reportLocations.clear();
                            // Each location's source id becomes the item id, and that id is what
                            // onActivityResult stores as the report's location.
                            for (ReportLocation location : types) {
                                reportLocations.add(new ReportType(location.getSourceId(), location.getName()));
                            }
                            // An empty location or "0" counts as unset, so no label is restored.
                            if (mReport != null && mReport.getLocation() != null && !mReport.getLocation().isEmpty() && !mReport.getLocation().equalsIgnoreCase("0")) {
                                selectItem(getItem(mReport.getLocation(), reportLocations).getName(), reportLocation);
                            }
                            if (show) {
                                intent.putExtra("list", reportLocations);
                                startActivityForResult(intent, 4);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            if (show) {
                                showNoConnection();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Linear search that returns the first item whose id matches, ignoring case, or null if none
     * match.
     */
    private ReportType getItem(String id, ArrayList<ReportType> reportCategories) {
        for (ReportType type : reportCategories) {
            if (type.getId().equalsIgnoreCase(id)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Must be called before onViewCreated for the form to be filled from the report. A later call
     * only changes which report the pickers and validation write into.
     */
    public void bindReport(Report report) {
        mReport = report;
    }
}
