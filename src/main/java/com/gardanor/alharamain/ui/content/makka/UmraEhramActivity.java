/*
 * Runs the ehram step screen. It fills two two-column grids, one from Menu.EHRAM_ITEMS and one
 * from Menu.EHRAM_ERROR_ITEMS, and lets the accessibility and forbidden buttons show one grid at a
 * time. A tapped grid item opens ListDisplayActivity with its position and a type, 6 or 7, that
 * depends on the grid. The "extposition" and "type" intent extras come from the caller and are
 * passed on to the next screen. The next button replaces this screen, and the previous button goes
 * back.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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

public class UmraEhramActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_adab)
    RecyclerView rvAdab;
    @BindView(R.id.btn_accessibility)
    Button btnAccessibility;
    @BindView(R.id.btn_forbiddin)
    Button btnForbiddin;
    @BindView(R.id.iv_accessibility)
    ImageView ivAccessibility;
    @BindView(R.id.iv_forbiddin)
    ImageView ivForbiddin;
    @BindView(R.id.rv_forbiddin)
    RecyclerView rvForbiddin;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    /**
     * Binding must follow setContentView, and both grid setups need the bound fields, so this
     * order is required.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umra_ehram);
        ButterKnife.bind(this);
        // The toolbar's own title is blanked and the heading is shown in tvTittle instead.
        toolbar.setTitle("");
        tvTittle.setText(R.string.text_ehram);
        updateToolbar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(v -> {
            onBackPressed();
        });
        // Formats digits with the app's selected language code rather than the device locale, so
        // the counter's numerals follow the in-app language.
        NumberFormat format = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(this).getLanguage().getCode()));
        // Shows the two formatted numbers joined by a slash, e.g. "6/1" when the language uses
        // Western digits.
        tvCounter.setText(format.format(6) + "/" + format.format(1));
        setupZyara();
        setupForbiddin();
    }

    /**
     * Grid of forbidden acts; a tap opens ListDisplayActivity with type 7 and the tapped item's
     * position, and "extposition" is not forwarded here.
     */
    private void setupForbiddin() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ZyaraAdapter adapter = new ZyaraAdapter(Menu.EHRAM_ERROR_ITEMS);
        rvForbiddin.setLayoutManager(staggeredGridLayoutManager);
        rvForbiddin.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ListDisplayActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("type", 7);
            startActivity(intent);
        });
    }

    /**
     * Grid of ehram items; a tap opens ListDisplayActivity with type 6 and the tapped position,
     * forwarding the caller's extposition.
     */
    private void setupZyara() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This refers to the same array as Menu.EHRAM_ITEMS, not a copy, so the icon change below
        // is made on the shared element at index 5.
        Menu[] menus = Menu.EHRAM_ITEMS;
        // An extposition of 1, 2 or 3 picks a matching icon for the sixth item; 0, a missing
        // extra, or any other value leaves whatever icon that item already holds.
        if (getIntent().getIntExtra("extposition", 0) == 1) {
            menus[5].setIcon(R.drawable.ic_neya1);
        } else if (getIntent().getIntExtra("extposition", 0) == 2) {
            menus[5].setIcon(R.drawable.ic_neya2);
        } else if (getIntent().getIntExtra("extposition", 0) == 3) {
            menus[5].setIcon(R.drawable.ic_neya3);
        }
        ZyaraAdapter adapter = new ZyaraAdapter(menus);
        rvAdab.setLayoutManager(staggeredGridLayoutManager);
        rvAdab.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ListDisplayActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("extposition", getIntent().getIntExtra("extposition", 0));
            intent.putExtra("type", 6);
            startActivity(intent);
        });
    }

    /**
     * Clears both tabs first, so after any click exactly the tapped tab is highlighted and only
     * its grid is visible.
     */
    @OnClick({R.id.btn_accessibility, R.id.btn_forbiddin})
    public void onViewClicked(View view) {
        unselected();
        switch (view.getId()) {
            case R.id.btn_accessibility:
                select(1);
                break;
            case R.id.btn_forbiddin:
                select(2);
                break;
        }
    }

    @OnClick(R.id.btn_next)
    void onNextClicked() {
        navigateToNext();
    }

    /**
     * Opens item 1 of ListDisplayActivity, passing the caller's type (8 if absent) and
     * extposition; finish removes this screen so back does not return to it.
     */
    private void navigateToNext() {
        Intent intent = new Intent(this, ListDisplayActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("type", getIntent().getIntExtra("type", 8));
        intent.putExtra("extposition", getIntent().getIntExtra("extposition", 0));
        startActivity(intent);
        finish();
    }

    /**
     * 1 highlights the accessibility tab and shows rvAdab, and 2 highlights the forbidden tab and
     * shows rvForbiddin; any other value changes nothing, leaving both tabs in the state
     * unselected set.
     */
    private void select(int positoion) {
        switch (positoion) {
            case 1:
                ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                btnAccessibility.setBackgroundResource(R.drawable.round_primary_no_border);
                rvAdab.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                btnForbiddin.setBackgroundResource(R.drawable.round_primary_no_border);
                rvForbiddin.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Greys out both icons and buttons and hides both grids, giving select a known starting state.
     */
    private void unselected() {
        ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.unselect), android.graphics.PorterDuff.Mode.MULTIPLY);
        ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.unselect), android.graphics.PorterDuff.Mode.MULTIPLY);

        btnForbiddin.setBackgroundResource(R.drawable.round_unselect_no_border);
        btnAccessibility.setBackgroundResource(R.drawable.round_unselect_no_border);

        rvAdab.setVisibility(View.GONE);
        rvForbiddin.setVisibility(View.GONE);
    }

    /**
     * The previous button uses the same back handling as the toolbar's back control.
     */
    @OnClick(R.id.btn_prev)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "";
    }
}
