/*
 * Asks the user to rate the app, and the button opens the app's store page.
 */
package com.gardanor.alharamain.ui.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

/**
 * Asks the user to rate the app and opens its page in the app store.
 */
public class RatingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_rating);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);
        findViewById(R.id.btn_rate).setOnClickListener(v -> openStorePage());
    }

    /**
     * The package name comes from getPackageName, so the same link works for any build that has
     * its own application id.
     */
    private void openStorePage() {
        try {
            // The market scheme opens the installed store app.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, startActivity throws
            // ActivityNotFoundException. The same page is then opened as a web link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected View getView() {
        return findViewById(R.id.content);
    }

    @Override
    public String screenName() {
        return "Rating screen";
    }
}
