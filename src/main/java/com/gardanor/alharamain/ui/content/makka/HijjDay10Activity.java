/*
 * Shows one of three grid menus for the tenth day of Hajj, chosen by the "position" extra that
 * HijjListActivity sends, and opens ListDisplayActivity for a tapped item. The chosen variant is
 * passed on as "extposition" and decides the "type" code sent with each item. The previous and
 * next buttons jump to neighbouring entries of the type-9 list and close this screen. ButterKnife
 * binds the fields in onCreate after the layout is set, so the views can be used only from that
 * point on.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.Locale;

public class HijjDay10Activity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @Override
    protected View getView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hijj_day10);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        updateToolbar(toolbar);
        tvTittle.setText(getIntent().getStringExtra("tittle"));
        // The toolbar's first child gets the back action. This needs updateToolbar to leave a
        // child at index 0; otherwise getChildAt returns null and the call throws.
        toolbar.getChildAt(0).setOnClickListener((view) -> {
            onBackPressed();
        });
        // Formatting with the locale of the app language makes the counter's digits follow the
        // chosen language instead of the device default.
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(this).getLanguage().getCode()));
        tvCounter.setText(numberFormat.format(6) + "/" + numberFormat.format(4));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        ZyaraAdapter adapter;
        int type;
        // A missing extra reads as 1, and any value outside 1 to 3 falls back to the same list and
        // type as 1. For example, position 2 gives HIJJ_DAY1010_ITEMS with type 13. Every branch
        // must assign both variables, because the click lambda below captures type and needs it
        // definitely assigned.
        switch (getIntent().getIntExtra("position", 1)) {
            case 1:
                adapter = new ZyaraAdapter(Menu.HIJJ_DAY10_ITEMS);
                type = 12;
                break;
            case 2:
                adapter = new ZyaraAdapter(Menu.HIJJ_DAY1010_ITEMS);
                type = 13;
                break;
            case 3:
                adapter = new ZyaraAdapter(Menu.HIJJ_DAY101010_ITEMS);
                type = 123;
                break;
            default:
                adapter = new ZyaraAdapter(Menu.HIJJ_DAY10_ITEMS);
                type = 12;
                break;
        }
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // The grid index is sent unchanged as "position", so the order of each Menu list decides
        // which entry opens.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ListDisplayActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("type", type);
            intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
            startActivity(intent);
        });
    }

    /**
     * Previous and next open the same type-9 list entries that HijjListActivity opens for grid
     * items 2 and 4, the neighbours of this screen's item 3. Each then calls finish, so Back from
     * the list skips this screen.
     */
    @OnClick({R.id.btn_previous, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 2);
                intent.putExtra("type", 9);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
                finish();
                break;
            case R.id.btn_next:
                intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 4);
                intent.putExtra("type", 9);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public String screenName() {
        return "";
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
