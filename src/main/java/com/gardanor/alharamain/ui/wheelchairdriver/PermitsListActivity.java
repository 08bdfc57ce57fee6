/*
 * Shows a list of permits passed in through the intent and routes the user onward. The "status"
 * extra decides both the toolbar title and which request screen the add button opens, tapping a
 * row opens PermitStatusActivity for that permit, and the toolbar's first child acts as a back
 * button.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Permit;

import java.util.ArrayList;

public class PermitsListActivity extends BaseActivity {

    @BindView(R.id.btn_add_new)
    TextView btnAddNew;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Empty until onCreate replaces it with the "list" extra, which also backs the adapter;
     * CheckPermits reads this field.
     */
    private ArrayList<Permit> permits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permits_list);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        String status = getIntent().getStringExtra("status");
        // Any letter case of "new" selects the add-permit title; every other value selects the
        // renew title.
        if (status.equalsIgnoreCase("new"))
            toolbar.setTitle(R.string.text_add_permit);
        else
            toolbar.setTitle(R.string.text_renew_permit);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        permits = getIntent().getParcelableArrayListExtra("list");
        PermitsAdapter adapter = new PermitsAdapter(permits);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                mLayoutManager.getOrientation());

        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(dividerItemDecoration);
        // The position is looked up in the adapter's current data, which is the list the intent
        // supplied, and that permit is passed under the key "permit".
        adapter.setOnItemClickListener((v, position) -> {
            startPermitActivity(adapter.getData().get(position));
        });

    }

    @Override
    protected View getView() {
        return null;
    }

    @OnClick(R.id.btn_add_new)
    public void onViewClicked() {
        // Re-reads the extra on each click: "new" in any case opens PermitRequestActivity,
        // anything else RenewPermitActivity.
        String status = getIntent().getStringExtra("status");
        if (status.equalsIgnoreCase("new")) {
            startActivity(new Intent(this, PermitRequestActivity.class));
        } else
            startActivity(new Intent(this, RenewPermitActivity.class));
    }

    private void startPermitActivity(Permit permit) {
        Intent intent = new Intent(this, PermitStatusActivity.class);
        intent.putExtra("permit", permit);
        startActivity(intent);
    }

    @Override
    public String screenName() {
        return "";
    }

    /**
     * True only when every permit has status 5 or 3, so statuses 3 and 5 give true while 3 and 1
     * give false; an empty list gives true because the loop never runs.
     */
    boolean CheckPermits() {
        boolean status = true;
        for (Permit p : permits) {
            if (p.getStatus() != 5 && p.getStatus() != 3)
                status = false;
        }
        return status;
    }
}
