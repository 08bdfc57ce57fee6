/*
 * Lets the user look up manuscripts. The typed text and the field chosen in the spinner become a
 * JSON filter string. That string is sent to the visitor API with the lowercased language code,
 * and the returned list replaces the adapter's contents. The spinner and the list are set up once
 * in onCreate, and a search starts only from the keyboard's search action. Results arrive on the
 * main thread, where the list and the empty state are swapped depending on whether anything came
 * back.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Makhtota;
import com.gardanor.alharamain.ui.adapters.MakhtotaListAdapter;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Searches the manuscripts by the typed text and the field chosen in the spinner, as
 * BookListActivity does for books.
 */
public class MakhtotaListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.spinner_dates)
    Spinner spinnerDates;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rv_books)
    RecyclerView rvBooks;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.content)
    View content;

    @BindView(R.id.emptyState)
    View emptyState;

    /**
     * Spinner entries. Their order must match the positions handled in getFilter.
     */
    @BindArray(R.array.search_makhtota)
    String[] searchTerms;

    /**
     * Created empty in onCreate and refilled with each search's results; it is a field because the
     * observer in search writes to it.
     */
    private MakhtotaListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        ButterKnife.bind(this);

        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_makhtota);
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());

        // Closed spinner rows use the app's item layout and the drop-down uses the platform's
        // simple one; positions follow the order of searchTerms.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.item_book_search, searchTerms);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDates.setAdapter(dataAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MakhtotaListAdapter(new ArrayList<>());
        rvBooks.setLayoutManager(manager);
        rvBooks.setAdapter(adapter);
        rvBooks.addItemDecoration(new CustomDivider(this, manager.getOrientation()));

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-blank trimmed text runs a query. Returning true
            // consumes the action. Returning false leaves other actions, and a blank field, to the
            // default handling, so nothing is sent.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                search(getFilter(etSearch.getText().toString().trim()));
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the keyboard and shows progress before subscribing. The request runs on the io
     * scheduler and every callback comes back on the main thread, so the views can be touched
     * there. Each way the stream ends hides the progress again.
     */
    private void search(String filter) {
        hideInputType();
        showProgress();
        GPHAPIBuilder
                .getVisitorAPI()
                .getMakhtotaList(filter, LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Makhtota>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrayList<Makhtota> makhtotas) {
                        hideProgress();
                        // An empty result hides the list and shows the empty state, and a
                        // non-empty one swaps them back, so a later hit undoes an earlier miss.
                        rvBooks.setVisibility(makhtotas.isEmpty() ? View.GONE : View.VISIBLE);
                        emptyState.setVisibility(makhtotas.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.updateAll(makhtotas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, not only a network one, is reported as no connection, and
                        // the adapter keeps the previous results.
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Builds the filter from the spinner position. Positions 1 to 4 each pick a named field, and
     * any other position, 0 included, uses the $text search. Backslashes are escaped before quotes
     * so that the backslash put in front of a quote is not doubled again. For example, a\"b
     * becomes a\\\"b, and at position 2 the result is {"where":{"wrt_nm":{"like":"a\\\"b"}}}.
     */
    private String getFilter(String str) {
        // Escape the search text so it stays a single JSON string value
        str = str.replace("\\", "\\\\").replace("\"", "\\\"");
        switch (spinnerDates.getSelectedItemPosition()) {
            case 1:
                return "{\"where\":{\"mkt_nm\":{\"like\":\"" + str + "\"}}}";
            case 2:
                return "{\"where\":{\"wrt_nm\":{\"like\":\"" + str + "\"}}}";
            case 3:
                return "{\"where\":{\"snf_nm\":{\"like\":\"" + str + "\"}}}";
            case 4:
                return "{\"where\":{\"nasikh\":{\"like\":\"" + str + "\"}}}";
        }
        return "{\"where\":{\"$text\":{\"search\":\"" + str + "\"}}}";
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Manuscripts list screen";
    }
}
