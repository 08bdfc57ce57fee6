/*
 * Reads the saved mosque type once in onCreate, builds an ExpAdapter over the matching static item
 * list, and routes every tap through one listener. That listener decides by position whether a
 * detail screen opens.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Exp;
import com.gardanor.alharamain.ui.adapters.ExpAdapter;
import com.gardanor.alharamain.ui.content.madina.Btn10Activity;
import com.gardanor.alharamain.ui.content.madina.Btn4Activity;

/**
 * The visit experiences of the chosen mosque. In Madinah, experiences 4 and 10 (counted from 0;
 * the two whose summary is the short "desc1") have their own pages, Btn4Activity and
 * Btn10Activity, given the Exp as "exp".
 */
public class TripExpActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_exp)
    RecyclerView rvExp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_exp);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.trip_exp);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        // Read once at creation; a mosque change made elsewhere takes effect only when this screen
        // is created again.
        boolean makka = new LocalRepoImpl(this).getMsjedType() == Constants.MASJED_HARAM;
        // Any value other than MASJED_HARAM selects the Madinah list.
        ExpAdapter adapter = new ExpAdapter(makka ? Exp.EXP_MAKKA_ITEMS : Exp.EXP_ITEMS);
        rvExp.setLayoutManager(new LinearLayoutManager(this));
        rvExp.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Example: in Makkah every tap returns here. In Madinah, position 3 returns, position
            // 4 opens Btn4Activity and position 10 opens Btn10Activity.
            if (makka || (position != 4 && position != 10)) return;
            // The Exp handed on is taken from the adapter's own list at the tapped position.
            startActivity(new Intent(this, position == 4 ? Btn4Activity.class : Btn10Activity.class)
                    .putExtra("exp", adapter.getData().get(position)));
        });
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Trip experiences screen";
    }
}
