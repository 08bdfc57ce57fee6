/*
 * Shows the azkar menu screen, where four buttons open either the azkar list screen for one of
 * three collections or the standalone counter screen. onCreate inflates the layout, binds views
 * through ButterKnife and sets up the toolbar; for the Haram masjed type it also tints the four
 * icons. onViewClicked routes clicks by view id and passes a collection index and its title string
 * to AzkarListActivity through intent extras.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;

public class AzkarActivity extends BaseActivity {
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindString(R.string.text_sunna_azkar)
    String azkarSunna;
    @BindString(R.string.text_quraan_azkar)
    String azkarQuraan;
    @BindString(R.string.text_sabah_azkar)
    String azkarSabah;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azkar);
        // Must follow setContentView, because binding looks up required views in the inflated
        // layout and fails if they are absent.
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_azkar);
        // Treats the toolbar's first child as its back control and maps a tap on it to
        // onBackPressed.
        toolbar.getChildAt(0).setOnClickListener(v -> {
            onBackPressed();
        });

        int msjedType = new LocalRepoImpl(this).getMsjedType();
        if (msjedType == Constants.MASJED_HARAM) {
            // SRC_IN keeps each icon's shape (its alpha) and replaces its colour with the Makka
            // primary colour; other masjed types keep the layout's colours.
            iv1.setColorFilter(Constants.colorPrimaryMakka, PorterDuff.Mode.SRC_IN);
            iv2.setColorFilter(Constants.colorPrimaryMakka, PorterDuff.Mode.SRC_IN);
            iv3.setColorFilter(Constants.colorPrimaryMakka, PorterDuff.Mode.SRC_IN);
            iv4.setColorFilter(Constants.colorPrimaryMakka, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected View getView() {
        return content;
    }

    @OnClick({R.id.btn_quraan, R.id.btn_sunna, R.id.btn_sabah, R.id.btnCounter})
    public void onViewClicked(View view) {
        // The indices 0, 1 and 2 must match the branches in AzkarListActivity.onCreate: 0 is the
        // sunna list, 1 the Quran list with its verse text, and 2 the sabah list with repeat
        // counts.
        switch (view.getId()) {
            case R.id.btn_quraan:
                navigateToAzkarList(1, azkarQuraan);
                break;
            case R.id.btn_sunna:
                navigateToAzkarList(0, azkarSunna);
                break;
            case R.id.btn_sabah:
                navigateToAzkarList(2, azkarSabah);
                break;
            case R.id.btnCounter:
                navigateToAzkarCounter();
                break;
        }
    }

    private void navigateToAzkarCounter() {
        startActivity(new Intent(this, AzkarCounterActivity.class));
    }

    private void navigateToAzkarList(int position, String tittle) {
        Intent intent = new Intent(this, AzkarListActivity.class);
        // AzkarListActivity reads back the keys "position" and "tittle". If one side is renamed
        // alone, the list falls back to its default of 0 and gets a null title.
        intent.putExtra("position", position);
        intent.putExtra("tittle", tittle);
        startActivity(intent);
    }

    @Override
    public String screenName() {
        return "Azkar Screen";
    }
}
