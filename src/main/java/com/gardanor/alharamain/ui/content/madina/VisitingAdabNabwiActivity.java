/*
 * Builds one two-column grid per tab from static menu arrays and switches between them with two
 * buttons. setupGrid gives each grid its own adapter and a click listener that opens
 * ListDisplayActivity with the tapped position and that grid's type. The same position therefore
 * stands for different items in the two grids. onViewClicked keeps one grid visible and gives the
 * matching button the selected background.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.adapters.ZyaraAdapter;
import com.gardanor.alharamain.ui.content.ListDisplayActivity;

/**
 * Etiquette of visiting the Prophet's Mosque, from the Makkah hub: two tabs, the etiquette grid
 * (Menu.ADAB_ITEMS, ListDisplayActivity type 0) and the mistakes to avoid (Menu.FORBIDDIN_ITEMS,
 * type 1).
 */
public class VisitingAdabNabwiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_adab)
    Button btnAdab;
    @BindView(R.id.btn_forbiddin)
    Button btnForbiddin;
    @BindView(R.id.rv_adab)
    RecyclerView rvAdab;
    @BindView(R.id.rv_forbiddin)
    RecyclerView rvForbiddin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiting_adab_nabwi);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_kabaa_zyara_prophet);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        setupGrid(rvAdab, Menu.ADAB_ITEMS, 0);
        setupGrid(rvForbiddin, Menu.FORBIDDIN_ITEMS, 1);
    }

    /**
     * The lambda captures type, so every tap in a grid carries that grid's value (0 or 1) even
     * though both grids share this code.
     */
    private void setupGrid(RecyclerView rv, Menu[] items, int type) {
        ZyaraAdapter adapter = new ZyaraAdapter(items);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(this, ListDisplayActivity.class)
                .putExtra("position", position)
                .putExtra("type", type)));
    }

    @OnClick({R.id.btn_adab, R.id.btn_forbiddin})
    public void onViewClicked(View view) {
        // Any view other than btn_adab is treated as the second tab. For example, tapping
        // btn_forbiddin gives adab false, which hides rvAdab and shows rvForbiddin.
        boolean adab = view.getId() == R.id.btn_adab;
        rvAdab.setVisibility(adab ? View.VISIBLE : View.GONE);
        rvForbiddin.setVisibility(adab ? View.GONE : View.VISIBLE);
        // The two backgrounds are always set as a swapped pair, so the two buttons never both look
        // selected.
        btnAdab.setBackgroundResource(adab ? R.drawable.round_primary_no_border : R.drawable.round_unselect_no_border);
        btnForbiddin.setBackgroundResource(adab ? R.drawable.round_unselect_no_border : R.drawable.round_primary_no_border);
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Etiquettes of visiting the Prophet's mosque screen";
    }
}
