package com.gardanor.alharamain.ui.content.madina;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

/**
 * The expansions of the Prophet's Mosque through the ages: a map of the expansions and their
 * story, from the About screen.
 */
public class NabwiRotateActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nabwi_rotate);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_nabwi_emara);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "The Prophet's mosque expansions screen";
    }
}
