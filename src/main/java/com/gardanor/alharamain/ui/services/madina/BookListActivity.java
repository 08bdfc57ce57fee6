/*
 * Lets the user search a remote book catalogue and open a result's details. A spinner picks which
 * field to search. Pressing the keyboard's search action with non-blank text builds a JSON filter
 * through getFilter. searchBooks sends that filter, with the lowercased app language code, to the
 * visitor API on an IO thread and handles results on the main thread. Each response replaces the
 * adapter's content and toggles between the list and the empty state. Tapping a row passes that
 * Book as the "book" extra to BookDetailsActivity. initSpinner and initList run before the search
 * listener is set, so the adapter exists before any response arrives.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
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
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.data.models.Book;
import com.gardanor.alharamain.ui.adapters.BookListAdapter;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BookListActivity extends BaseActivity implements OnItemClickListener {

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

    @BindView(bugbattle.io.bugbattle.R.id.content)
    View content;

    @BindView(R.id.emptyState)
    View emptyState;

    /**
     * Labels for the search-field spinner. Their order has to match the positions 0 to 5 that
     * getFilter switches on.
     */
    @BindArray(R.array.search)
    String[] searchTerms;

    /**
     * Created once in initList and reused for every search result.
     */
    private BookListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        ButterKnife.bind(this);

        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_book);
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());

        initSpinner();
        initList();

        // Returns true only when the search action was handled. Blank or whitespace-only text
        // returns false and sends no request.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                searchBooks(getFilter(etSearch.getText().toString().trim()));
                return true;
            }
            return false;
        });
    }

    /**
     * The keyboard is hidden and progress shown before the request. Progress is hidden again on
     * every outcome: next, error and complete.
     */
    private void searchBooks(String filter) {
        hideInputType();
        showProgress();
        GPHAPIBuilder
                .getVisitorAPI()
                .getBooksList(filter, LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Book>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<Book> books) {
                        hideProgress();
                        rvBooks.setVisibility(books.isEmpty() ? View.GONE : View.VISIBLE);
                        emptyState.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
                        // The response replaces the whole list. An empty result shows the empty
                        // state instead of the list.
                        adapter.updateAll(books);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });

    }

    private void initList() {
        // The divider follows the layout manager's orientation, so it matches a vertical list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        CustomDivider decoration = new CustomDivider(this, manager.getOrientation());

        adapter = new BookListAdapter(new ArrayList<>());
        rvBooks.setLayoutManager(manager);
        rvBooks.setAdapter(adapter);
        rvBooks.addItemDecoration(decoration);
        adapter.setOnItemClickListener(this);
    }

    private void initSpinner() {
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.item_book_search, searchTerms);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDates.setAdapter(dataAdapter);
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * Backslashes are escaped before quotes so the quote escapes are not doubled. Example:
     * position 2 with text a"b becomes a\"b and returns {"where":{"writer":{"like":"a\"b"}}}.
     * Positions 4 and 5 match the value exactly instead of using like. Any other position,
     * including -1 when nothing is selected, falls back to full-text search.
     */
    private String getFilter(String str) {
        // Escape the search text so it stays a single JSON string value
        str = str.replace("\\", "\\\\").replace("\"", "\\\"");
        switch (spinnerDates.getSelectedItemPosition()) {
            case 0:
                return "{\"where\":{\"$text\":{\"search\":\"" + str + "\"}}}";
            case 1:
                return "{\"where\":{\"name\":{\"like\":\"" + str + "\"}}}";
            case 2:
                return "{\"where\":{\"writer\":{\"like\":\"" + str + "\"}}}";
            case 3:
                return "{\"where\":{\"writer_famous\":{\"like\":\"" + str + "\"}}}";
            case 4:
                return "{\"where\":{\"category_id\":\"" + str + "\"}}";
            case 5:
                return "{\"where\":{\"no\":\"" + str + "\"}}";
        }

        return "{\"where\":{\"$text\":{\"search\":\"" + str + "\"}}}";
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, BookDetailsActivity.class);
        intent.putExtra("book", adapter.getData().get(position));
        startActivity(intent);
    }

    @Override
    public String screenName() {
        return "Books list screen";
    }
}
