/*
 * Shows the accessibility screen layout under a toolbar titled with the accessibility text, whose
 * first child returns the user to the previous screen.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

public class UmraAccessibilityActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umra_accessibility);
        // Must follow setContentView so the toolbar lookup can find its view.
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_accessibility);
        // Treats the toolbar's first child as the back control; a tap runs the normal back
        // handling.
        toolbar.getChildAt(0).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected View getView() {
        // Returns null here, as in UmraEhramActivity.
        return null;
    }

    @Override
    public String screenName() {
        return "";
    }
}
