/*
 * Shows one of two content panels and opens detail screens from three buttons. The stored mosque
 * type picks the panel. onCreate binds the views and reads that type through LocalRepoImpl. For
 * MASJED_HARAM it swaps the visible panel and the toolbar title; any other value leaves the
 * layout's default panels and the first title. onViewClicked maps each button id to the activity
 * it launches.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.content.makka.MakkaRotateActivity;

public class AboutNabwyActivity extends BaseActivity {


    @Override
    protected View getView() {
        return null;
    }

    LocalRepo preferences;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewMakka)
    LinearLayout viewMakka;
    @BindView(R.id.viewMasjed)
    LinearLayout viewMasjed;

    @Override
    public String screenName() {
        return "About the Prophet's Mosque screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_nabwy);
        ButterKnife.bind(this);

        preferences = new LocalRepoImpl(this);

        toolbar.setTitle(R.string.text_latest_masjed);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);


        // This runs after the first setTitle, so for MASJED_HARAM the toolbar ends up showing
        // text_about_haram; the panel visibility is changed only here.
        if (preferences.getMsjedType() == Constants.MASJED_HARAM) {
            viewMakka.setVisibility(View.VISIBLE);
            viewMasjed.setVisibility(View.GONE);
            toolbar.setTitle(R.string.text_about_haram);
        }
    }

    @OnClick({R.id.btnEmara, R.id.btnMakkaEmara,R.id.btnMarsad})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch, so each click starts exactly
        // one activity.
        switch (view.getId()) {
            case R.id.btnEmara:
                startActivity(new Intent(this, NabwiRotateActivity.class));
                break;
            case R.id.btnMarsad:
                startActivity(new Intent(this, AboutMadinaDetailsctivity.class));
                break;
            case R.id.btnMakkaEmara:
                startActivity(new Intent(this, MakkaRotateActivity.class));
                break;
        }
    }
}
