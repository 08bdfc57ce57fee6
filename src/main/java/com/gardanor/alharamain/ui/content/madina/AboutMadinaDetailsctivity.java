/*
 * Shows a screen built from activity_about_madina_detailsctivity, with a toolbar titled from
 * marsad_text whose first child view closes the screen.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

public class AboutMadinaDetailsctivity extends BaseActivity {


    @Override
    protected View getView() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public String screenName() {
        return "Urban Observatory screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_madina_detailsctivity);
        // Binding has to follow setContentView, because ButterKnife looks the toolbar up in the
        // window and throws if it is not there yet.
        ButterKnife.bind(this);

        toolbar.setTitle(R.string.marsad_text);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);

    }
}
