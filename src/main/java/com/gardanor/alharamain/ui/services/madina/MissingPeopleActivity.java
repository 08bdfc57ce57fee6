/*
 * Shows the missing-people service screen: it inflates a fixed layout, binds and titles its
 * toolbar, and makes the toolbar's first child view act as back. It makes no requests and keeps no
 * state.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

public class MissingPeopleActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_people);
        ButterKnife.bind(this);

        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_missing_people);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected View getView() {
        // Returns null, so the base class gets no content view from this screen.
        return null;
    }

    @Override
    public String screenName() {
        return "Directions and guidance screen";
    }
}
