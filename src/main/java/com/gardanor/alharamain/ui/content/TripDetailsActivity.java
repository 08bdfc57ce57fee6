package com.gardanor.alharamain.ui.content;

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
import com.gardanor.alharamain.data.models.Trip;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * One step of the trip checklist ("trip"). "Done" stores the step in the mosque's trip list, so
 * the checklist shows it done on return. With "counter" (tawaf and sa'i) a tap counter keeps the
 * seven rounds.
 */
public class TripDetailsActivity extends BaseActivity {
    private static final int ROUNDS = 7;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.view_counter)
    View viewCounter;
    @BindView(R.id.tv_counter)
    TextView tvCounter;

    private Trip trip;
    private int rounds = 0;
    private LocalRepo localRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        trip = (Trip) getIntent().getSerializableExtra("trip");
        updateToolbar(toolbar);
        toolbar.setTitle(trip.getTitle());
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        ivImg.setImageResource(trip.getImg());
        tvTittle.setText(trip.getTitle());
        tvDesc.setText(trip.getDesc());
        viewCounter.setVisibility(getIntent().getBooleanExtra("counter", false) ? View.VISIBLE : View.GONE);
        showRounds();
    }

    /** Counts the rounds up to seven, then starts again from one. */
    @OnClick(R.id.btn_counter)
    public void onCounterClicked() {
        rounds = rounds % ROUNDS + 1;
        showRounds();
    }

    @OnClick(R.id.btn_done)
    public void onDoneClicked() {
        // The Makkah checklist (TripVisitMakkaActivity) reads the Makkah list, Madinah's the other.
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) localRepo.saveMakkaTrips(trip);
        else localRepo.saveTrips(trip);
        finish();
    }

    private void showRounds() {
        NumberFormat format = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(this).getLanguage().getCode()));
        tvCounter.setText(format.format(ROUNDS) + "/" + format.format(rounds));
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Trip step screen";
    }
}
