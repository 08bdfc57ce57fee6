/*
 * Reads "type" from the intent for both the title and the click. Each of the two buttons maps to
 * one of four MapPoints, which is passed to DisplayLocationActivity with the point's name as the
 * title.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.places.DisplayLocationActivity;

/**
 * Where to enter: the men's and the women's entrance, shown on the map. "type" 0 is the greeting
 * of the Prophet (the MapPoints ZYARA points), 1 the Rawda (the RWDA points).
 */
public class LocationSelectActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        // A missing or unknown "type" counts as 0, so any value but 1 gives the greeting title.
        toolbar.setTitle(getIntent().getIntExtra("type", 0) == 1 ? R.string.text_rawda : R.string.text_salam_tittle);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    }

    @OnClick({R.id.btn_men, R.id.btn_women})
    public void onViewClicked(View view) {
        // Read again on each click, from the same intent that set the title.
        boolean rawda = getIntent().getIntExtra("type", 0) == 1;
        MapPoints point;
        // Example: "type" 1 with the women's button gives RWDA_WOMEN, and "type" 0 with the men's
        // button gives ZYARA_MEN.
        if (view.getId() == R.id.btn_men) point = rawda ? MapPoints.RWDA_MEN : MapPoints.ZYARA_MEN;
        else point = rawda ? MapPoints.RWDA_WOMEN : MapPoints.ZYARA_WOMMEN;
        startActivity(new Intent(this, DisplayLocationActivity.class)
                .putExtra("map", point)
                .putExtra("tittle", point.getName()));
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Entrance location screen";
    }
}
