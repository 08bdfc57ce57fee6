/*
 * Shows the ReportType list from the "list" extra and narrows it as the user types. items keeps
 * the full list for the activity's life, while the adapter holds a separate list that filter
 * replaces with the matches after every edit. A tap returns the adapter's item at the tapped
 * position, so the result is whatever row is on screen, not the entry at that index in items.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.ReportType;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;
import com.gardanor.alharamain.utils.views.CustomDivider;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks one item of the "list" extra (report types, categories, locations, actions, employees),
 * narrowed by the text typed in the search box; the chosen item goes back as "item" with
 * RESULT_OK.
 */
public class SearchListActivity extends BaseActivity {

    @BindView(bugbattle.io.bugbattle.R.id.toolbar)
    Toolbar toolbar;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * This is the full, unfiltered list and is not changed after onCreate, so each search starts
     * again from every item.
     */
    private ArrayList<ReportType> items;
    private ItemsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.report_choose);
        // The toolbar's first child view is made to act as the back control.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());

        // If the extra is absent, items is null and the copy two lines below throws.
        items = getIntent().getParcelableArrayListExtra("list");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets a copy, so whatever updateAll does to its list leaves items intact.
        adapter = new ItemsAdapter(new ArrayList<>(items));
        adapter.setOnItemClickListener((view, position) -> {
            // position indexes the filtered list. After typing "ma", only matching names remain,
            // so position 0 is the first match and not items.get(0).
            setResult(RESULT_OK, new Intent().putExtra("item", adapter.getData().get(position)));
            finish();
        });
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new CustomDivider(this, layoutManager.getOrientation()));
        rvList.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed and lower-cased with Locale.ROOT to match names lowered the
                // same way, so the match ignores case and outer spaces. Clearing the box lists
                // every named item again.
                filter(s.toString().trim().toLowerCase(Locale.ROOT));
            }
        });
    }

    private void filter(String text) {
        ArrayList<ReportType> found = new ArrayList<>();
        for (ReportType item : items) {
            // Items whose name is null are dropped by the first filter pass, even for an empty
            // query, although the initial copy still showed them.
            if (item.getName() != null && item.getName().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(item);
            }
        }
        adapter.updateAll(found);
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "";
    }

    /** One line a name. */
    static class ItemsAdapter extends ParentRecyclerAdapter<ReportType> {
        ItemsAdapter(ArrayList<ReportType> data) {
            super(data);
        }

        @Override
        public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder
            // relies on.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            ParentRecyclerViewHolder holder = new ParentRecyclerViewHolder(view);
            holder.setOnItemClickListener(itemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position).getName());
        }
    }
}
