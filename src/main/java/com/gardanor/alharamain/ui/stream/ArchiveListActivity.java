/*
 * Lists archived sermons (Khotba) for the chosen mosque, fetched page by page from the remote API,
 * in voice, script or search mode picked by the "type" intent extra. The spinner picks the search
 * field. Typed text reaches onTextChanged through the debouncer, while date mode reads Hijri start
 * and end dates from picker dialogs and runs when the search button is pressed. Each query runs
 * resetFilter, then getFilter (which builds a JSON filter from the shared page counter), then
 * onSearch, whose results replace or extend the adapter. A pagination scroll listener raises page
 * and repeats the query, and tapping an item opens the script or audio screen.
 */
package com.gardanor.alharamain.ui.stream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Khotba;
import com.gardanor.alharamain.ui.adapters.KhotbaListAdapter;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.TextDebouncer;
import com.gardanor.alharamain.utils.helper.localization.LocalHelper;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.PaginationScrollListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class ArchiveListActivity extends BaseActivity implements OnItemClickListener, AdapterView.OnItemSelectedListener,
        HijriDatePickerDialog.OnDateSetListener, TextDebouncer.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_kotab)
    RecyclerView rvKotab;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindArray(R.array.sermons)
    String[] sermonsFilter;
    @BindView(R.id.spinnerFilter)
    Spinner spinner;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.etCalender)
    View etCalender;
    @BindView(R.id.etCalenderStart)
    TextView etCalenderStart;
    @BindView(R.id.etCalenderEnd)
    TextView etCalenderEnd;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    /**
     * Values of the "type" extra; onCreate and getFilter treat any value other than 0 or 1 as
     * search mode.
     */
    public static final int VOICE_TYPE = 0;
    public static final int SCRIPT_TYPE = 1;
    public static final int SEARCH_TYPE = 2;
    /**
     * Zero-based page index. getFilter skips page*8 records, so page 2 skips 16, and
     * showProgress/hideProgress switch to a list footer once page > 0.
     */
    private int page = 0;
    /**
     * Set true once a further page is requested and false when a result arrives; stopLoading
     * leaves it true so the scroll listener stops asking.
     */
    private boolean isLoading = false;
    /**
     * Set by stopLoading when a page returns fewer than 8 items and cleared only by resetFilter.
     */
    private boolean isLastPage = false;
    private int archiveType;
    private LocalRepo localRepo;
    private KhotbaListAdapter adapter;
    /**
     * Records which picker dialog is open: 0 for the start date, 1 for the end date; onDateSet
     * reads it to decide where the pick goes.
     */
    private int isSelected = 0;
    /**
     * Last date picked in either dialog, used to preset the next dialog; null until the first
     * pick.
     */
    private Calendar cal;
    /**
     * Typed text is passed to this debouncer, which reports back through the
     * TextDebouncer.Listener method onTextChanged(String).
     */
    private TextDebouncer debouncer = new TextDebouncer(600, this, new Handler());
    /**
     * Both dates hold strings from GeneralUtils.getDateString; an empty string means that bound is
     * unset and is left out of the date filter.
     */
    private String startDate = "";
    private String endDate = "";
    private LocalHelper localHelper;
    /**
     * Subscription of the latest request, disposed by resetFilter and onDestroy so an old response
     * cannot fill the cleared list.
     */
    private Disposable searchDisposable;
    /**
     * Language code for date pickers and month names: Urdu maps to "ar", and every other code is
     * used lowercased.
     */
    String local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_list);
        localRepo = new LocalRepoImpl(this);
        localHelper = LocaleHelperImpl.getInstance(this);

        if (localHelper.getLanguage().getCode().toLowerCase().equalsIgnoreCase("ur")) {
            local = "ar";
        } else {
            local = LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase();
        }

        ButterKnife.bind(this);
        // Replaces the process-wide default locale, so locale-dependent formatting elsewhere
        // follows the chosen language too.
        Locale.setDefault(new Locale(local));
        // Every non-EditText view under content hides the keyboard when touched.
        setupUI(content);
        // A missing extra gives 0, which is voice mode.
        archiveType = getIntent().getIntExtra("type", 0);
        //localized screen title
        if (archiveType == VOICE_TYPE) {
            toolbar.setTitle(R.string.text_voice);
        } else if (archiveType == SCRIPT_TYPE) {
            toolbar.setTitle(R.string.text_archive);
        } else {
            toolbar.setTitle(R.string.text_search);
        }
        setSupportActionBar(toolbar);
        updateToolbar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        initSpinner();
        initList();
        // The Makkah mosque gets its own search button background; other mosque types keep the
        // layout default.
        if (localRepo.getMsjedType()== Constants.MASJED_HARAM){
            btnSearch.setBackgroundResource(R.drawable.round_white_edge_makka);
        }
        // Opens at the last picked date, or today in the Umm al-Qura calendar if nothing was
        // picked yet; isSelected = 0 makes onDateSet store the pick as startDate.
        etCalenderStart.setOnClickListener(view -> {
            isSelected = 0;
            UmmalquraCalendar now = new UmmalquraCalendar(new Locale(local));
            if (cal != null) {
                now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
            }
            HijriDatePickerDialog d = HijriDatePickerDialog.newInstance(ArchiveListActivity.this, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            d.show(getFragmentManager(), "HijriDatePickerDialog");
        });
        etCalenderEnd.setOnClickListener(view -> {
            // 1 routes the pick to endDate in onDateSet.
            isSelected = 1;
            UmmalquraCalendar now = new UmmalquraCalendar(new Locale(local));
            if (cal != null) {
                now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
            }
            HijriDatePickerDialog d = HijriDatePickerDialog.newInstance(ArchiveListActivity.this, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            d.show(getFragmentManager(), "HijriDatePickerDialog");
        });
        // Runs only once at least one bound is set. "date" is any non-empty text that lets
        // getFilter reach its spinner switch, where position 3 builds the hijri_date range.
        btnSearch.setOnClickListener(view -> {
            if (!startDate.isEmpty() || !endDate.isEmpty()) {
                resetFilter();
                String filter = getFilter("date");
                onSearch(filter);
            }
        });

        // Returning false keeps the editor action's default handling after the keyboard is hidden.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            hideInputType();
            return false;
        });
    }

    /**
     * Fetches one page for the filter and the current language code on an IO thread, then hands
     * the list to the adapter on the main thread. Inside map, each item that has both a link and a
     * script gets a Khotba built from it inserted right after it, so [A, B] with A having both
     * becomes [A, A', B] before it reaches the adapter.
     */
    private void onSearch(String filter) {
        hideProgressDialog();
        tvEmpty.setVisibility(View.GONE);
        GPHAPIBuilder.getGPHAPI().getkhotba(filter, localHelper.getLanguage().getCode()).map(response -> {
            if (response.isSuccessful()) {
                if (!response.body().isEmpty()) {
                    for (int i = 0; i < response.body().size(); i++) {
                        if (response.body().get(i).getLink() != null && response.body().get(i).getScript() != null) {
                            Khotba newKhotba = new Khotba(response.body().get(i));
                            response.body().add(i + 1, newKhotba);
                        }
                    }
                }
                return response.body();
            }
            return null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Khotba>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<Khotba> list) {
                        hideProgress();
                        // The first page replaces the list; later pages are appended.
                        if (page == 0) adapter.updateAll(list);
                        else {
                            adapter.insertAll(list);
                        }
                        // 8 is the page size used in getFilter's skip, so a short page, e.g. 5
                        // items, ends paging, and stopLoading shows tvEmpty when the first page
                        // left the list empty.
                        if (list.size() < 8) stopLoading();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isLoading is left as it is, so after a failed further page the scroll
                        // listener requests nothing more until resetFilter.
                        String msg = e.getMessage();
                        showError(msg);
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Search mode uses the one-argument adapter constructor; voice mode passes 1 and script mode
     * passes 2.
     */
    private void initList() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        if (archiveType == SEARCH_TYPE) {
            adapter = new KhotbaListAdapter(new ArrayList<>());
        } else {
            adapter = new KhotbaListAdapter(new ArrayList<>(), archiveType == VOICE_TYPE ? 1 : 2);
        }
        rvKotab.setLayoutManager(lm);
        rvKotab.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rvKotab.addOnScrollListener(new PaginationScrollListener(lm) {
            @Override
            protected void loadMoreItems() {
                // page is raised before getFilter so the skip moves to the next 8 records; going
                // from page 0 to 1 the filter skips 8.
                page += 1;
                // The visible text field's raw text drives the query, and empty text gives the
                // plain listing. When the date controls show instead, "date" routes getFilter to
                // the date branch.
                String filter = getFilter(etSearch.getVisibility() == View.VISIBLE ? etSearch.getText().toString() : "date");
                onSearch(filter);
                // Set after onSearch returns. The result arrives later on the main thread, so
                // onNext clears it afterwards.
                isLoading = true;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    /**
     * Entries come from the sermons array, and their positions are the cases of getFilter's
     * switch.
     */
    private void initSpinner() {
        ArrayAdapter aa = new ArrayAdapter(this, R.layout.item_book_search, sermonsFilter);
        aa.setDropDownViewResource(R.layout.item_book_search);
        //Setting the ArrayAdapter data on the Spinner
        spinner.setAdapter(aa);
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * From the second page on, progress shows as a list footer rather than the base indicator;
     * hideProgress mirrors this, so both must see the same page value.
     */
    @Override
    public void showProgress() {
        if (page > 0) adapter.addFooterProgress();
        else super.showProgress();
    }

    @Override
    public void hideProgress() {
        if (page > 0) adapter.removeFooterProgress();
        else super.hideProgress();
    }

    /**
     * Script mode passes the tapped item alone. Voice mode passes the whole list and the position.
     * Search mode opens audio when the item has a link and the script screen otherwise.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent i;
        if (archiveType == SCRIPT_TYPE) {
            i = new Intent(this, ArchiveScriptActivity.class);
            i.putExtra("data", (Parcelable) adapter.getData().get(position));
            startActivity(i);
        } else if (archiveType == VOICE_TYPE) {
            i = new Intent(this, ArchiveAudioActivity.class);
            i.putParcelableArrayListExtra("extraextra", (ArrayList) adapter.getData());
            i.putExtra("position", position);
            startActivity(i);
        } else {
            Class aClass;
            if (((Khotba) adapter.getData().get(position)).getLink() != null) {
                aClass = ArchiveAudioActivity.class;
                i = new Intent(this, aClass);
                i.putParcelableArrayListExtra("extraextra", (ArrayList) adapter.getData());
                i.putExtra("position", position);
            } else {
                aClass = ArchiveScriptActivity.class;
                i = new Intent(this, aClass);
                i.putExtra("data", (Parcelable) adapter.getData().get(position));
            }
            startActivity(i);
        }
    }

    /**
     * Any spinner change clears the results and the text, and the cleared text also goes through
     * handleTextChanged to the debouncer. Position 3 swaps the text field for the date controls.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        resetFilter();
        etSearch.setText("");
        if (position == 3) {
            etSearch.setVisibility(View.GONE);
            etCalender.setVisibility(View.VISIBLE);
        } else {
            etSearch.setVisibility(View.VISIBLE);
            etCalender.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * isLoading stays true as well, so the scroll listener no longer fires; the empty message
     * shows only when the first page left the adapter empty.
     */
    void stopLoading() {
        isLastPage = true;
        isLoading = true;
        if (page == 0 && adapter.getItemCount() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late response from touching views after destroy.
        if (searchDisposable != null) searchDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public String screenName() {
        return "Archives list screen";
    }

    /**
     * Every new query calls this before getFilter so the skip restarts at 0 and paging is enabled
     * again.
     */
    private void resetFilter() {
        if (searchDisposable != null) searchDisposable.dispose();
        this.adapter.clear();
        this.page = 0;
        this.isLoading = false;
        this.isLastPage = false;
    }

    /**
     * create new filter
     */
    private String getFilter(String s) {
        String filter = "";
        // Only MASJED_NABWY gives madinah; any other mosque type gives makkah.
        String city = localRepo.getMsjedType() == Constants.MASJED_NABWY ? "madinah" : "makkah";
        // The tail closes the where object itself. Voice mode at page 1 in Madinah gives
        // "haram":"madinah","link":{"neq":""}},"skip":8,"order":"date DESC"}, and callers prepend
        // "{"where":{" plus any condition. Voice requires a non-empty link, script a non-empty
        // script.
        if (getIntent().getIntExtra("type", 0) == VOICE_TYPE) {
            filter = "\"haram\":\"" + city + "\"" + (",\"link\":{\"neq\":\"\"}") + "},\"skip\":" + (page * 8) + ",\"order\":\"date DESC\"}";
        } else if (getIntent().getIntExtra("type", 0) == SCRIPT_TYPE) {
            filter = "\"haram\":\"" + city + "\"" + (",\"script\":{\"neq\":\"\"}") + "},\"skip\":" + (page * 8) + ",\"order\":\"date DESC\"}";
        } else {
            filter = "\"haram\":\"" + city + "\"" + "},\"skip\":" + (page * 8) + ",\"order\":\"date DESC\"}";
        }
        // Empty text gives the unfiltered listing for the mode and the no-sermons message.
        if (s.isEmpty()) {
            tvEmpty.setText(R.string.empty_khotab);
            return "{\"where\":{" + filter;
        }
        // escape the search text so it stays inside its JSON string
        String query = s.replace("\\", "\\\\").replace("\"", "\\\"");
        // default falls through to case 0, so an unexpected position uses full-text search.
        switch (spinner.getSelectedItemPosition()) {
            default:
            case 0: //at any filter
                tvEmpty.setText(R.string.empty_khotab_search);
                return "{\"where\":{\"$text\":{\"search\":\"" + query + "\"}," + filter;
            case 1: //by topic
                tvEmpty.setText(R.string.empty_khotab_search);
                return "{\"where\":{\"title\":{\"like\":\"" + query + "\"}," + filter;
            case 2: //by sheikh name
                tvEmpty.setText(R.string.empty_khotab_search);
                return "{\"where\":{\"sheikh\":{\"like\":\"" + query + "\"}," + filter;
            case 3: //by date
                tvEmpty.setText(R.string.empty_khotab_date);
                // dateFilter leaves the hijri_date object open, and the "}," appended on return
                // closes it. With both bounds the range is gte start and lte end; with one bound
                // only that side is used.
                String dateFilter = "";
                if (!startDate.isEmpty() && !endDate.isEmpty()) {
                    dateFilter = "\"hijri_date\":{\"gte\":\"" + startDate + "\",\"lte\":\"" + endDate + "\"";
                } else if (!startDate.isEmpty()) {
                    dateFilter = "\"hijri_date\":{\"gte\":\"" + startDate + "\"";
                } else if (!endDate.isEmpty()) {
                    dateFilter = "\"hijri_date\":{\"lte\":\"" + endDate + "\"";
                }
                return "{\"where\":{" + dateFilter + "}," + filter;
        }
    }

    /**
     * Label digits use the app language's number format with grouping off, so a year like 1445 has
     * no separator. The stored value comes from GeneralUtils.getDateString, and isSelected decides
     * whether it becomes startDate or endDate.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        NumberFormat nf = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()));
        nf.setGroupingUsed(false);
        // Kept so the next picker opens on this date.
        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        String month = cal.getDisplayName(Calendar.MONTH,
                Calendar.LONG, new Locale(local));
        if (isSelected == 0) {
            startDate = GeneralUtils.getDateString(cal);
            etCalenderStart.setText(nf.format(dayOfMonth) + " - " + month + " - " + nf.format(year));
        } else {
            endDate = GeneralUtils.getDateString(cal);
            etCalenderEnd.setText(nf.format(dayOfMonth) + " - " + month + " - " + nf.format(year));
        }
    }

    /**
     * Called for every change to etSearch; the debouncer collapses a burst of keystrokes into one
     * onTextChanged call.
     */
    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void handleTextChanged(Editable s) {
        debouncer.update(s.toString());
    }

    /**
     * Any non-empty text starts a new query from page 0 using the trimmed field content; empty
     * text shows the empty-search message instead of querying.
     */
    @Override
    public void onTextChanged(String text) {
        resetFilter();
        if (!text.isEmpty()) {
            String filter = getFilter(etSearch.getText().toString().trim());
            onSearch(filter);
        } else {
            tvEmpty.setText(R.string.search_book_empty);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Walks the view tree recursively. The listener returns false so the touch still reaches each
     * view after the keyboard is hidden.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideInputType();
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
