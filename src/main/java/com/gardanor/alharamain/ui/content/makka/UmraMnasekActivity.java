/*
 * Lists the Umrah steps vertically with a linear layout manager and routes each tap by adapter
 * position. Every intent carries type 8, and the ListDisplayActivity route also sends extposition
 * 0. The toolbar is installed as the support action bar so its menu item reaches
 * onOptionsItemSelected.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.adapters.UmraAdapter;
import com.gardanor.alharamain.ui.content.ListDisplayActivity;

/**
 * The Umrah rituals as numbered steps (Menu.UMRA_ITEMS). The first step, ihram, has its own
 * screen; the others open ListDisplayActivity with type 8. The toolbar's accessibility action
 * opens the Umrah accessibility page.
 */
public class UmraMnasekActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_umra)
    RecyclerView rvUmra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umra_mnasek);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_umra);
        // Making the toolbar the support action bar lets it host the options menu, which is how
        // action_accessibility reaches onOptionsItemSelected.
        setSupportActionBar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        createOptionsMenu(R.menu.menu_umra);
        UmraAdapter adapter = new UmraAdapter(Menu.UMRA_ITEMS);
        rvUmra.setLayoutManager(new LinearLayoutManager(this));
        rvUmra.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // The position is passed unshifted. For example, tapping the third row gives position
            // 2, and ListDisplayActivity receives position 2.
            if (position == 0)
                startActivity(new Intent(this, UmraEhramActivity.class).putExtra("type", 8));
            else
                startActivity(new Intent(this, ListDisplayActivity.class).putExtra("position", position).putExtra("extposition", 0).putExtra("type", 8));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The accessibility item is not consumed here: the method still returns the superclass
        // result.
        if (item.getItemId() == R.id.action_accessibility)
            startActivity(new Intent(this, UmraAccessibilityActivity.class));
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Umrah rituals screen";
    }
}
