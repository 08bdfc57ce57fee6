package com.gardanor.alharamain.ui.content;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.App;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.ui.adapters.NationListAdapter;

import java.util.ArrayList;

/**
 * Picks a nationality from the list the app loaded at start, searched by name. Started for a
 * result; answers RESULT_OK with the chosen Nationality as the Parcelable "Nation".
 */
public class NationsListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_nations)
    RecyclerView rvNations;

    private NationListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nations_list);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_nationality);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        // A copy, because the adapter's updateAll clears its own list.
        adapter = new NationListAdapter(new ArrayList<>(App.getNationalities()));
        rvNations.setLayoutManager(new LinearLayoutManager(this));
        rvNations.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("Nation", adapter.getData().get(position)));
            finish();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // filter narrows the adapter's current list, so each search starts from the whole one.
                adapter.updateAll(App.getNationalities());
                adapter.filter(s.toString().trim().toLowerCase());
            }
        });
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Nationalities screen";
    }
}
