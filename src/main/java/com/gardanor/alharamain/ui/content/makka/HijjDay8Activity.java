/*
 * Shows the grid menu for the eighth day of Hajj and sends each tapped item to a detail screen.
 * The "position" extra from HijjListActivity chooses the item list: 2 gives HIJJ_DAY88_DISPLAY and
 * any other value gives HIJJ_DAY8_ITEMS_DISPLAY. The same extra chooses the type code, 11 for 2
 * and 10 otherwise, and is passed on unchanged as "extposition". Item 0 opens UmraEhramActivity,
 * other items open ListDisplayActivity with a remapped position, and the next button moves on to
 * the first type-9 list entry.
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

public class HijjDay8Activity extends BaseActivity {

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
        setContentView(R.layout.activity_hijj_day8);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        updateToolbar(toolbar);
        tvTittle.setText(getIntent().getStringExtra("tittle"));
        // Tapping the toolbar's first child goes back. updateToolbar must leave a child at index
        // 0, or this line throws.
        toolbar.getChildAt(0).setOnClickListener((view) -> {
            onBackPressed();
        });
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(this).getLanguage().getCode()));
        // The counter uses the number format of the app language, so its digits match the
        // interface rather than the device locale.
        tvCounter.setText(numberFormat.format(6) + "/" + numberFormat.format(1));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // A missing extra reads as 1, so the default is HIJJ_DAY8_ITEMS_DISPLAY.
        ZyaraAdapter adapter = new ZyaraAdapter(getIntent().getIntExtra("position", 1) == 2 ? Menu.HIJJ_DAY88_DISPLAY : Menu.HIJJ_DAY8_ITEMS_DISPLAY);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // Grid positions do not map one-to-one to list positions. Items 2 and 3 are swapped, as
        // are 4 and 5, item 7 becomes 6, and item 1 and items past 7 pass through unchanged. For
        // example, tapping item 3 after arriving with position 2 opens ListDisplayActivity with
        // position 2, type 11 and extposition 2.
        adapter.setOnItemClickListener((view, position) -> {
            if (position == 0) {
                // Item 0 goes to UmraEhramActivity instead of a list, and still carries the
                // variant and its type code.
                Intent intent = new Intent(this, UmraEhramActivity.class);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                // The type is worked out again from the current intent on every click: 2 maps to
                // 11 and any other value to 10.
                intent.putExtra("type", getIntent().getIntExtra("position", 1) == 2 ? 11 : 10);
                startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 3);
                intent.putExtra("type", getIntent().getIntExtra("position", 1) == 2 ? 11 : 10);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
            } else if (position == 3) {
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 2);
                intent.putExtra("type", getIntent().getIntExtra("position", 1) == 2 ? 11 : 10);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
            } else if (position == 4) {
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 5);
                intent.putExtra("type", getIntent().getIntExtra("position", 1) == 2 ? 11 : 10);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
            } else if (position == 5) {
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 4);
                intent.putExtra("type", getIntent().getIntExtra("position", 1) == 2 ? 11 : 10);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
            } else if (position == 6) {
            } else if (position == 7) {
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 6);
                intent.putExtra("type", getIntent().getIntExtra("position", 1) == 2 ? 11 : 10);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("type", getIntent().getIntExtra("position", 1) == 2 ? 11 : 10);
                intent.putExtra("extposition", getIntent().getIntExtra("position", 1));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_previous, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:

                break;
            case R.id.btn_next:
                // Next opens the same list entry that HijjListActivity opens for its grid item 1,
                // the step after this screen's item 0. It then finishes this screen, so the screen
                // does not stay in the back stack.
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra("position", 1);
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
