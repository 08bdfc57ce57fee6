/*
 * Shows a description and a two-column grid of Hajj steps, and opens the matching screen for each
 * tap. The incoming "position" extra is passed on unchanged to every destination. HijjDay8Activity
 * and HijjDay10Activity receive it as "position", and ListDisplayActivity receives it as
 * "extposition". The accessibility menu action opens HijjAccessibilityActivity with the same
 * position, title and description extras.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.adapters.ZyaraAdapter;
import com.gardanor.alharamain.ui.content.ListDisplayActivity;

public class HijjListActivity extends BaseActivity {

    @BindView(R.id.rv_hijj)
    RecyclerView rvHijj;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hijj_desc)
    TextView tvHijjDesc;

    @Override
    protected View getView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hijj_list);
        ButterKnife.bind(this);
        tvHijjDesc.setText(getIntent().getStringExtra("desc"));
        updateToolbar(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        setSupportActionBar(toolbar);
        // Assumes the toolbar has a child at index 0 after setSupportActionBar; tapping that child
        // goes back.
        toolbar.getChildAt(0).setOnClickListener((view) -> {
            onBackPressed();
        });
        createOptionsMenu(R.menu.menu_umra);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // Reverse layout stays off so item 0 is placed first, which keeps grid positions in line
        // with the indices the click handler branches on.
        layoutManager.setReverseLayout(false);
        ZyaraAdapter adapter = new ZyaraAdapter(Menu.HIJJ_ITEMS);
        rvHijj.setLayoutManager(layoutManager);
        rvHijj.setAdapter(adapter);
        // Items 0 and 3 get their own day screens and receive the item's title. getString resolves
        // that title from the int resource id that getTittle returns. Every other item opens
        // ListDisplayActivity with type 9 and its own grid index; for example, item 2 gives
        // position 2.
        adapter.setOnItemClickListener((view, position) -> {
            if (position == 0) {
                Intent intent = new Intent(this, HijjDay8Activity.class);
                intent.putExtra("position", getIntent().getIntExtra("position", 1));
                intent.putExtra("tittle", getString(adapter.getData().get(position).getTittle()));
                startActivity(intent);
            } else if (position == 3) {
                Intent intent = new Intent(this, HijjDay10Activity.class);
                intent.putExtra("position", getIntent().getIntExtra("position", 1));
                intent.putExtra("tittle", getString(adapter.getData().get(position).getTittle()));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                intent.putExtra("type", 9);
                startActivity(intent);
            }
        });

    }

    @Override
    public String screenName() {
        return "Hajj details screen";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_accessibility) {
            Intent intent = new Intent(this, HijjAccessibilityActivity.class);
            intent.putExtra("position", getIntent().getIntExtra("position", 1));
            intent.putExtra("tittle", getIntent().getStringExtra("tittle"));
            intent.putExtra("desc", getIntent().getStringExtra("desc"));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
