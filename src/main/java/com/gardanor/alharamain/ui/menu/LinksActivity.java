/*
 * Reads the stored live-stream links and, if present, shows one tappable text for each mosque.
 * Each opens in a web page tinted with the current mosque's colour. When nothing is stored it
 * shows a message instead and binds no link.
 */
package com.gardanor.alharamain.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.response.LiveStreamResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.utils.helper.GeneralUtils;

/**
 * The links stored at start (the two mosques' live broadcasts), each opened as a web page.
 */
public class LinksActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_links);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_links);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);
        LocalRepo localRepo = new LocalRepoImpl(this);
        LiveStreamResponse links = localRepo.getLinks();
        // The Makkah colour is used only when the stored type is MASJED_HARAM; every other value
        // gets the default primary colour.
        int colour = ContextCompat.getColor(this, localRepo.getMsjedType() == Constants.MASJED_HARAM ? R.color.makkahPrimaryColor : R.color.primary);
        // Returning here leaves both link views as the layout defines them, since neither is made
        // visible nor given a click.
        if (links == null) {
            findViewById(R.id.tv_no_links).setVisibility(View.VISIBLE);
            return;
        }
        bind(R.id.tv_makka_link, links.makkaStream(), colour);
        bind(R.id.tv_madina_link, links.madinaStream(), colour);
    }

    /**
     * Makes the view visible and, on tap, opens the URL with the given colour. The URL and colour
     * are captured once, when the screen is created.
     */
    private void bind(int id, String url, int colour) {
        TextView link = findViewById(id);
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(v -> GeneralUtils.openWebPage(url, this, colour));
    }

    @Override
    protected View getView() {
        return findViewById(R.id.content);
    }

    @Override
    public String screenName() {
        return "Links screen";
    }
}
