/*
 * Shows a toolbar with a back action and fills one text view with a version string. The version is
 * inserted into a format resource.
 */
package com.gardanor.alharamain.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

/**
 * What the app is, and its version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_about);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);
        ((TextView) findViewById(R.id.tv_version)).setText(String.format(getString(R.string.app_version_format), "1.1.2.2"));
    }

    @Override
    protected View getView() {
        // Returns the layout's content view, the root the other screens here also hand back
        // through this override.
        return findViewById(R.id.content);
    }

    @Override
    public String screenName() {
        return "About screen";
    }
}
