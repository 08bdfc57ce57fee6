/*
 * Trip menu screen with two buttons. One always opens TripExpActivity. The other opens
 * TripVisitMakkaActivity when the stored mosque type is MASJED_HARAM, and TripvisitActivity
 * otherwise. For MASJED_HARAM, onCreate also tints the expense icon and swaps the trip image and
 * label.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.content.madina.TripvisitActivity;
import com.gardanor.alharamain.ui.content.makka.TripVisitMakkaActivity;

public class MyTripActivity extends BaseActivity {
    @BindView(R.id.ivTripImg)
    ImageView ivTripImg;
    @BindView(R.id.ivExpImg)
    ImageView ivExpImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTrip)
    TextView tvTrip;
    /**
     * Read both in onCreate and on each visit click, so the stored mosque type is checked again at
     * click time.
     */
    private LocalRepo preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trip);
        ButterKnife.bind(this);
        preferences=new LocalRepoImpl(this);
        // A click on the toolbar's first child acts as back.
        toolbar.getChildAt(0).setOnClickListener(view->onBackPressed());
        toolbar.setTitle(R.string.my_trip);
        updateToolbar(toolbar);
        if (preferences.getMsjedType()==Constants.MASJED_HARAM){
            // SRC_IN paints the icon's visible pixels in colorPrimaryMakka and keeps its shape.
            ivExpImg.setColorFilter(Constants.colorPrimaryMakka, PorterDuff.Mode.SRC_IN);
            ivTripImg.setImageResource(R.drawable.ic_trip_visit_makka);
            tvTrip.setText(R.string.trip_umra);
        }
    }

    @OnClick({R.id.btnTripExp, R.id.btnTripVisit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTripExp:
                startActivity(new Intent(this, TripExpActivity.class));
                break;
            case R.id.btnTripVisit:
                if (preferences.getMsjedType()==Constants.MASJED_HARAM)
                startActivity(new Intent(this, TripVisitMakkaActivity.class));
                else startActivity(new Intent(this, TripvisitActivity.class));
                break;
        }
    }

    /**
     * Hands no content view to BaseActivity.
     */
    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "My trip screen";
    }
}
