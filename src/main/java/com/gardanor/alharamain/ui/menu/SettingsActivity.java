/*
 * Builds the settings screen from the local repository and the locale helper. A RecyclerView lists
 * the stored prayer settings. A spinner offers every entry of Language.languages with the current
 * language preselected. Picking another language stores it and restarts the app from HomeActivity.
 * The last button changes the mosque through switchMsjed.
 */
package com.gardanor.alharamain.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.ui.adapters.PrayerAdapter;
import com.gardanor.alharamain.ui.home.HomeActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

/**
 * The prayer alerts (each on or off, with its azan), the app language and the mosque.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_settings);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);
        LocalRepo localRepo = new LocalRepoImpl(this);

        RecyclerView rvPrayers = findViewById(R.id.rv_prayers);
        rvPrayers.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the stored prayer settings and this activity.
        rvPrayers.setAdapter(new PrayerAdapter(localRepo.getPrayerSettings(), this));

        LocaleHelperImpl localeHelper = LocaleHelperImpl.getInstance(this);
        String[] names = new String[Language.languages.length];
        int current = 0;
        // Builds the spinner labels in the order of Language.languages and records the index of
        // the current language code. If no code matches, current stays 0 and the first language is
        // shown as selected.
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(Language.languages[i].getTittle());
            if (Language.languages[i].getCode().equals(localeHelper.getLanguage().getCode())) current = i;
        }
        Spinner spinnerLang = findViewById(R.id.spinner_lang);
        ArrayAdapter<String> langs = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        langs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLang.setAdapter(langs);
        // The false argument selects the entry without animation.
        spinnerLang.setSelection(current, false);
        final int selected = current;
        spinnerLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner reports its current selection once after layout. This check ignores
                // that report and any reselection of the language already in use, so only a real
                // change restarts the app.
                if (position == selected) return;
                localeHelper.setLanguage(Language.languages[position]);
                // The screens show in the new language once they are made again.
                startActivity(new Intent(SettingsActivity.this, HomeActivity.class));
                // Closes every activity of this task below HomeActivity's new instance, so no
                // screen in the old language stays on the back stack.
                finishAffinity();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.btn_change_masjed).setOnClickListener(v -> switchMsjed());
    }

    @Override
    protected View getView() {
        return findViewById(R.id.content);
    }

    @Override
    public String screenName() {
        return "Settings screen";
    }
}
